package app.callerid;

import android.content.Context;
import android.os.AsyncTask;

import com.calldorado.android.CalldoradoApplication;

/** Fetches the advertising id (CalldoradoApplication.getAdId) off the main thread and hands it to the callback. */
public class AaidFetchTask extends AsyncTask<Void, Void, String> {

    public interface AaidCallback {
        void onAaidFetched(String aaid);
    }

    private final Context context;
    private final AaidCallback callback;

    public AaidFetchTask(Context context, AaidCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return CalldoradoApplication.getInstance(context).getAdId(context);
    }

    @Override
    protected void onPostExecute(String aaid) {
        callback.onAaidFetched(aaid);
    }
}
