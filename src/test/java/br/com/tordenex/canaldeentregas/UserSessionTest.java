/*
 * Pins down UserSession.findPrimaryAddress. The address whose fl_principal is 1 wins; otherwise
 * the last one in the list wins, and an empty list gives null. assertSame checks that the very
 * same object comes back, not a copy.
 */
package br.com.tordenex.canaldeentregas;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class UserSessionTest extends ScreenTestBase {

    /**
     * Only the id and the primary flag are set; the search reads nothing else.
     */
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
        // Neither a nor c is flagged, so the last element, c, is returned.
        assertSame(c, session.findPrimaryAddress(Arrays.asList(a, c)));
        assertNull(session.findPrimaryAddress(Collections.<EnderecoEntity>emptyList()));
    }
}
