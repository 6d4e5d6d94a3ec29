/*
 * Keeps one lazily created instance of this WrapperSerializer subclass and exposes it through
 * static methods that hand out and take back CipherSession objects.
 */
package app.callerid;

public final class WrapperCodec extends WrapperSerializer
{

    private static WrapperCodec g_instance = null;

    /**
     * Synchronized, so concurrent first callers create only one instance. The session comes from
     * the inherited obtain and is cast to CipherSession.
     */
    public static synchronized CipherSession getSession(String inFileName, byte[] inWrapperPass,
                                                        byte[] inSecretDataFileNameNoExtension)
    {

        if (g_instance == null)
            g_instance = new WrapperCodec();

        return (CipherSession) g_instance.obtain(inFileName, inWrapperPass,
                inSecretDataFileNameNoExtension);
    }

    /**
     * Needs an earlier getSession call, since g_instance is created only there. Sessions go to
     * recycle under their own name.
     */
    public static void storeSession(final CipherSession inCipherSession)
    {
        g_instance.recycle(inCipherSession.getName(), inCipherSession);
    }

    @Override
    public CipherSession createNew(final String inFileName, final byte[] inWrapperPass,
                                final byte[] inSecretDataFileNameNoExtension)
    {
        // createNew and reinitialize both pass 2, so new and reused sessions decrypt alike.
        return CipherSession.newInstance(inFileName, inWrapperPass,
                inSecretDataFileNameNoExtension, 2);
    }

    @Override
    public void reinitialize(final Object inWrapperObject, byte[] inSecretDataFileNameNoExtension)
    {
        CipherSession.reinit((CipherSession) inWrapperObject, inSecretDataFileNameNoExtension, 2);
    }

}
