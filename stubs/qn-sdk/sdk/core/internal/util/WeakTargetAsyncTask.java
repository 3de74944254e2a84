// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): an AsyncTask that holds its target weakly and skips its steps once the
// target is gone.
package sdk.core.internal.util;

import android.os.AsyncTask;
import java.lang.ref.WeakReference;

public abstract class WeakTargetAsyncTask<Params, Progress, Result, Target> extends AsyncTask<Params, Progress, Result> {
    private final WeakReference<Target> target;

    public WeakTargetAsyncTask(Target target) {
        this.target = new WeakReference<>(target);
    }

    @SafeVarargs
    @Override
    protected final Result doInBackground(Params... params) {
        Target t = target.get();
        return t == null ? null : doInBackground(t, params);
    }

    @Override
    protected final void onPreExecute() {
        Target t = target.get();
        if (t != null) {
            onPreExecute(t);
        }
    }

    @Override
    protected final void onPostExecute(Result result) {
        Target t = target.get();
        if (t != null) {
            onPostExecute(t, result);
        }
    }

    @SuppressWarnings("unchecked")
    public abstract Result doInBackground(Target target, Params... params);

    public void onPreExecute(Target target) {}

    public void onPostExecute(Target target, Result result) {}
}
