// Stand-in for Play Core's Task (com.google.android.play:core), replaced together with the
// in-app review API (see ReviewManagerFactory). A task here is settled when it is made, always
// successfully; listeners added to it are called at once.
package com.google.android.play.core.tasks;

public final class Task<ResultT> {
    private final ResultT result;

    private Task(ResultT result) {
        this.result = result;
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new Task<>(result);
    }

    public boolean isSuccessful() {
        return true;
    }

    public ResultT getResult() {
        return result;
    }

    public Exception getException() {
        return null;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
