// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;

import java.util.List;

public class SessionsClient {
    SessionsClient() {
    }

    public Task<Void> startSession(Session session) {
        return Fitness.signInRequired();
    }

    public Task<List<Session>> stopSession(String identifier) {
        return Fitness.signInRequired();
    }

    public Task<Void> insertSession(SessionInsertRequest request) {
        return Fitness.signInRequired();
    }
}
