/*
 * Checks that the QR text from ProjectAuthorityUtil, encrypted from a project id, an admin id and
 * an expiry, gives the expiry back only when decrypted with the same project id.
 */
package top.leve.datamap.data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * Job: the project-authority QR text carries its expiry through AES, and only for its own project.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectAuthorityUtilTest {

    @Test
    public void qrTextGivesBackItsExpiryOnlyForItsProject() {
        // Any millisecond value works here; the test only needs it back exactly.
        long expire = 1735689600000L;
        String qr = ProjectAuthorityUtil.getEncrypted("template-1", "admin-7", expire);
        // The project id does not appear in the QR text in clear form.
        assertFalse(qr.contains("template-1"));

        assertEquals(new Date(expire), ProjectAuthorityUtil.decryptForExpireTime(qr, "template-1"));
        // Decrypting with another project id, or text that is not a code, gives null.
        assertNull(ProjectAuthorityUtil.decryptForExpireTime(qr, "template-2"));
        assertNull(ProjectAuthorityUtil.decryptForExpireTime("not a code", "template-1"));
    }
}
