package app.callerid;

import android.content.Context;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;

/** Takes this app's client and app ids from the server's package registration. */
public class PackageInfoProcessor {

    public void process(Context context, PackageRegistration registration) {
        PackageEntry own = registration.findPackage(context.getPackageName());
        if (own != null) {
            ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();
            config.setClid(own.getClid());
            config.setAppId(own.getApid());
        }
    }
}
