package app.callerid;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;

import com.calldorado.permissions.DynamicOptIn;

/**
 * This class is like the shortcut between our webpage and our optin.
 */

public final class WebOptinBridge
{

    /**
     * Reference to the optin
     */
    DynamicOptIn	optIn;

    public WebOptinBridge(DynamicOptIn pOptIn)
    {
	optIn = pOptIn;
    }


    /**
     * Requests a permission to be granted by the system.
     *
     * @param permission A single permission identifier
     */
    @JavascriptInterface
    public void requestPermission(@NonNull String permission)
    {
	// Runs on the WebView's bridge thread, not the main thread, as do all methods here. The
	// identifier is passed through unchecked.
	optIn.requestPermission(permission);
    }


    /**
     * Requests a group of permissions
     *
     * @param permission An array containing one or more permissions
     * @see #requestPermission(String)
     */
    @JavascriptInterface
    public void requestPermissions(@NonNull String[] permission)
    {
	// The whole array is forwarded as one request rather than looping over requestPermission.
	optIn.requestPermissions(permission);
    }


    /**
     * Gets the status of a permission
     *
     * @param permission A single permission identifier
     * @return the status of the permission
     */
    @JavascriptInterface
    public String getPermissionStatus(@NonNull String permission)
    {
	// Only strings, booleans and numbers cross back to script, so the status is returned as a
	// string.
	return optIn.getPermissionStatus(permission);
    }


    /**
     * Reports whether permissions were already handled by the user
     *
     * @return true if ready and false otherwise
     */
    @JavascriptInterface
    public boolean permissionsWereHandled()
    {
	return optIn.arePermissionsHandled();
    }


    /**
     * Sends user stats
     *
     * @param service The stats service name
     * @param data    The data to send
     */
    @JavascriptInterface
    public void sendStats(@NonNull String service, @Nullable String data)
    {
	optIn.sendStats(service, data);
    }


    /**
     * Gets the query parameters describing the device
     *
     * @return A String containing the query parameters
     */
    @JavascriptInterface
    public String getDeviceInfo()
    {
	return optIn.buildQueryParams();
    }


    /**
     * Sends to the optin the time the page has been loaded
     *
     * @param timePageHasBeenLoaded The time the page has been loaded
     */
    @JavascriptInterface
    public void setTimePageHasBeenLoaded(@NonNull long timePageHasBeenLoaded)
    {
	// The page's value is stored as the last back time without conversion, so the page and the
	// opt-in must use the same time unit.
	optIn.setLastBackTime(timePageHasBeenLoaded);
    }


    /**
     * Sets the time the page should be locked
     *
     * @param timePageShouldBeLocked The time the page should be locked
     */
    @JavascriptInterface
    public void setTimePageShouldBeLocked(@NonNull int timePageShouldBeLocked)
    {
	// Stored as the back delay unchanged. No range check is made here.
	optIn.setBackDelay(timePageShouldBeLocked);
    }


    /**
     * Closes the optin
     */
    @JavascriptInterface
    public void closeWebOptin()
    {
    optIn.finishOptIn();

    }


    /**
     * Marks the optin as currently displayed
     *
     * @param shown Whether the optin is currently being displayed
     */
    @JavascriptInterface
    public void showOptinAgain(boolean shown)
    {
	optIn.setOptInShown(shown);
    }


    /**
     * Shows a native dialog with a title, a message and button labels.
     *
     * @param title        The title of the dialog
     * @param message      The message of the dialog
     * @param buttonLabel  The label of the first button
     * @param button2Label The label of the second button
     */
    @JavascriptInterface
    public void showDialog(@NonNull String title, @NonNull String message, @NonNull String buttonLabel, @NonNull String button2Label)
    {
	// Called off the main thread, so the opt-in must post the dialog and the toast to the UI
	// thread itself.
	optIn.showOptInDialog(title, message, buttonLabel, button2Label);
    }


    /**
     * Shows a toast with the specified message.
     *
     * @param message The message to display in a toast.
     */
    @JavascriptInterface
    public void showToast(@NonNull String message)
    {
	optIn.showToast(message);
    }


    /**
     * Accept calldorado
     */
    @JavascriptInterface
    public void acceptCalldorado(@NonNull boolean b)
    {
	optIn.setEeaConsent(b);
    }


    /**
     * Accept the conditions
     */
    @JavascriptInterface
    public void acceptConditions(@NonNull String[] cond,boolean b[])
    {
	// Both arrays go through as sent. Their lengths are not compared here.
	optIn.saveFirstTimeSelection(cond,b);
    }


    /**
     * Gets the app name
     */
    @JavascriptInterface
    public String getAppName()
    {
	return UiUtils.getAppName(optIn);
    }


    /**
     * Reports whether Calldorado has been accepted
     */
    @JavascriptInterface
    public boolean  calldoradoAccepted()
    {
	return !optIn.shouldShowOptIn();
    }


    /**
     * Opens the settings
     */
    @JavascriptInterface
    public void  goToSettings()
    {
	optIn.openSettings();
    }

    /**
     * Sends an email to the given address
     */
    @JavascriptInterface
    public void sendEmailTo(String emailAddress)
    {
	optIn.showPopup(emailAddress);
    }


    /**
     * Opens a site
     */
    @JavascriptInterface
    public void  openLink(String url)
    {
	optIn.openUrl(url);
    }

    /**
     * Opens a site via dialog
     */
    @JavascriptInterface
    public void  openLinkOnDialog(String url)
    {
	optIn.showWebDialog(url);
    }



    /**
     * Gets the encoded app icon
     *
     * @return A String with the encoded app icon
     */
    @JavascriptInterface
    public String getAppIcon()
    {
	return optIn.getEncodedAttributes();
    }


    /**
     * Gets the Calldorado Version
     *
     * @return the Calldorado version
     */
    @JavascriptInterface
    public int getCdoVersion()
    {
	return optIn.getConfigVersion();
    }


    /**
     * Reports whether the user is new
     */
    @JavascriptInterface
    public boolean  isNewUser()
    {
	return optIn.isNewUser();
    }
}
