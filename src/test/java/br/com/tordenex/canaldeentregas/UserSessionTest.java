package br.com.tordenex.canaldeentregas;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class UserSessionTest extends ScreenTestBase {

    private static EnderecoEntity address(int id, int primary) {
        EnderecoEntity a = new EnderecoEntity();
        a.setId(id);
        a.setFl_principal(primary);
        return a;
    }

    @Test
    public void primaryAddressIsTheFlaggedOneElseTheLast() {
        UserSession session = UserSession.getInstance();
        EnderecoEntity a = address(1, 0), b = address(2, 1), c = address(3, 0);
        assertSame(b, session.findPrimaryAddress(Arrays.asList(a, b, c)));
        assertSame(c, session.findPrimaryAddress(Arrays.asList(a, c)));
        assertNull(session.findPrimaryAddress(Collections.<EnderecoEntity>emptyList()));
    }

    @Test
    public void aLoginOutlivesTheProcessUntilClearSession() throws Exception {
        assertTrue(UserSession.getInstance().loginWithFacebook("fb-token-123", "fb-user-9"));

        // A new process: the singleton is gone, the preferences stay.
        Field instance = UserSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        UserSession session = UserSession.getInstance();
        assertTrue(session.isLoggedIn());
        assertEquals("fb-user-9", session.getUserId());

        session.clearSession();
        assertFalse(session.isLoggedIn());
        assertNull(session.getUserId());
        assertTrue(new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).getPropertyGCMPendingSync());
    }
}
