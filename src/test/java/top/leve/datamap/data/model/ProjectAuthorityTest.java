package top.leve.datamap.data.model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import top.leve.datamap.App;

@RunWith(RobolectricTestRunner.class)
public class ProjectAuthorityTest {

    /**
     * An authority without an expiry time does not pass the authorization check.
     */
    @Test
    public void authorityWithoutExpiryCountsAsExpired() {
        User user = new User();
        user.setUsername("surveyor");
        App.setCurrUser(user);

        assertTrue(new ProjectAuthority().isExpired());
    }
}
