package signin.api;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.lang.reflect.Constructor;

public class SignInApiTest {

    @Test
    public void clientFactoryPassesOptionsOnAndFallsBackToDefaults() throws Exception {
        Constructor<SignInOptions> constructor = SignInOptions.class.getDeclaredConstructor(boolean.class,
                boolean.class, String.class, boolean.class, String.class, boolean.class, Long.class, Long.class);
        constructor.setAccessible(true);
        SignInOptions options = constructor.newInstance(true, false, "user", true, "server", false, null, null);
        com.google.android.gms.signin.internal.a_2 client =
                SignInApi.clientFactory.a(null, null, null, options, null, null);
        assertSame(options, client.getSignInOptions());
        client = SignInApi.clientFactory.a(null, null, null, null, null, null);
        assertSame(SignInOptions.DEFAULT_OPTIONS, client.getSignInOptions());
    }

    @Test(expected = NoSuchMethodError.class)
    public void internalClientFactoryAlwaysThrows() {
        new UnsupportedClientFactory().a(null, null, null, SignInOptions.DEFAULT_OPTIONS, null, null);
    }
}
