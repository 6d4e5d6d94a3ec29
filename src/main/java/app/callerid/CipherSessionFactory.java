package app.callerid;

public final class CipherSessionFactory extends WrapperSerializer {

    /**
     * Singleton instance of this class.
     */
    private static CipherSessionFactory instance;


    @Override
    public void reinitialize(Object wrapper, byte[] key) {
        // Reinitialization passes the same trailing 1 that createNew uses, so recycled and new
        // sessions are set up alike.
        CipherSession.reinit((CipherSession) wrapper, key, 1);
    }

    /**
     * Obtains a session for the given value, creating the shared factory on first use.
     *
     * @param value the value to be wrapped
     * @param key the key bytes
     * @param IV the initialization vector bytes
     */
    public static synchronized CipherSession create(String value, byte[] key, byte[] IV) {
        // The shared factory is created lazily under the class lock.
        if (instance == null) {
            instance = new CipherSessionFactory();
        }
        return (CipherSession) instance.obtain(value, key, IV);
    }

    public static void register(CipherSession wrapper) {
        // This uses the instance without a null check, so it must only be called after create()
        // has run at least once.
        instance.recycle(wrapper.getName(), wrapper);
    }

    @Override
    public CipherSession createNew(String value, byte[] key, byte[] IV) {
        return CipherSession.newInstance(value, key, IV, 1);
    }
}
