package com.dalralix.gameengine.prerequisites;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluatorImpl;
import com.dalralix.gameengine.prerequisites.evaluator_implementations.AppVersionPrerequisiteEvaluator;
import com.dalralix.gameengine.prerequisites.evaluator_implementations.DatePrerequisiteEvaluator;
import com.dalralix.gameengine.prerequisites.evaluator_implementations.PlatformPrerequisiteEvaluator;

/**
 * Answers the criteria that depend only on the device: "date", "platform" and "appVersion".
 */
public class GeneralPrerequisitiesEvaluator extends PrerequisitesEvaluatorImpl {

    public GeneralPrerequisitiesEvaluator(Context context) {
        super();

        addExpressionEvaluator("date", new DatePrerequisiteEvaluator());
        addExpressionEvaluator("platform", new PlatformPrerequisiteEvaluator());
        addExpressionEvaluator("appVersion", new AppVersionPrerequisiteEvaluator(getPackageInfo(context)));
    }

    /**
     * Null when the package can't be found, which the app version evaluator treats as version 0.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
