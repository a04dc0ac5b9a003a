/*
 * Checks that RefillableCard.parseFromMessage reads the face value, serial number and activation
 * code from the braced section of a recharge message. It also checks that the parser returns null
 * for a message it rejects.
 */
package top.leve.datamap.service.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Job: recharge with the card text that the seller sends.
 */
public class RefillableCardTest {

    @Test
    public void readsCountSerialAndCodeFromTheMessage() {
        RefillableCard card = RefillableCard.parseFromMessage(
                "【数图】感谢购买 ${数量：50枚，序列号：DMCZ1234567890123456789，激活码：87654321} 请妥善保管");
        assertEquals(50, card.getFaceValue());
        assertEquals("DMCZ1234567890123456789", card.getSerialNumber());
        assertEquals("87654321", card.getActiveCode());
    }

    @Test
    public void refusesAMessageWithAShortCodeOrAnotherSender() {
        // The same message with a seven-digit activation code is rejected.
        assertNull(RefillableCard.parseFromMessage(
                "【数图】${数量：50枚，序列号：DMCZ1234567890123456789，激活码：8765432}"));
        // An eight-digit code is still rejected when the bracketed prefix differs from the one in
        // the accepted message.
        assertNull(RefillableCard.parseFromMessage(
                "【其他】${数量：50枚，序列号：DMCZ1234567890123456789，激活码：87654321}"));
    }
}
