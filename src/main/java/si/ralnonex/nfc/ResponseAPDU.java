/*
 * Builds a response frame from the data parts in the given order, followed by a two-byte status
 * word.
 */
package si.ralnonex.nfc;

import java.io.ByteArrayOutputStream;

public class ResponseAPDU {
    private final short status;
    private final byte[][] data;

    public ResponseAPDU(short status, byte[]... data) {
        this.status = status;
        this.data = data;
    }

    public byte[] getAsBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : data) out.writeBytes(part);
        // The status goes high byte first, so 0x9000 is written as 0x90 then 0x00.
        out.write(status >> 8);
        out.write(status);
        return out.toByteArray();
    }
}
