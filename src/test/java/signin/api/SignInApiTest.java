/*
 * Tests SignInApi's two client factories in isolation, with every argument except the options
 * null. clientFactory passes the given SignInOptions to the client as the same object, or
 * DEFAULT_OPTIONS when none is given. UnsupportedClientFactory throws NoSuchMethodError whatever
 * it is passed.
 */
package signin.api;

import static org.junit.Assert.assertSame;

import com.google.android.gms.signin.internal.SignInClientImpl;

import org.junit.Test;

import java.lang.reflect.Constructor;

public class SignInApiTest {

    @Test
    public void clientFactoryPassesOptionsOnAndFallsBackToDefaults() throws Exception {
        Constructor<SignInOptions> constructor = SignInOptions.class.getDeclaredConstructor(boolean.class,
                boolean.class, String.class, boolean.class, String.class, boolean.class, Long.class, Long.class);
        // The constructor is not public, so it is opened by reflection to build options with known
        // values.
        constructor.setAccessible(true);
        SignInOptions options = constructor.newInstance(true, false, "user", true, "server", false, null, null);
        SignInClientImpl client = SignInApi.clientFactory.buildClient(null, null, null, options, null, null);
        assertSame(options, client.getSignInOptions());
        client = SignInApi.clientFactory.buildClient(null, null, null, null, null, null);
        assertSame(SignInOptions.DEFAULT_OPTIONS, client.getSignInOptions());
    }

    @Test(expected = NoSuchMethodError.class)
    public void internalClientFactoryAlwaysThrows() {
        new UnsupportedClientFactory().buildClient(null, null, null, SignInOptions.DEFAULT_OPTIONS, null, null);
    }
}
