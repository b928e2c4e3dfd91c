package com.dalralix.zombies5ktraining.wearscratch;

import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.pm.PackageInfo;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Wearable;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J11ScratchTest {
    @Test
    public void probe() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PackageInfo pi = new PackageInfo(); pi.packageName = "com.google.android.wearable.app";
        shadowOf(app.getPackageManager()).installPackage(pi);
        Task<?> t = Wearable.getNodeClient(app).getConnectedNodes();
        for (int i = 0; i < 100 && !t.isComplete(); i++) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20); }
        System.out.println("J11 complete=" + t.isComplete() + (t.isComplete() ? " ok=" + t.isSuccessful() + " ex=" + t.getException() + " res=" + (t.isSuccessful()? t.getResult():null) : ""));
    }
}
