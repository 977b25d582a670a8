/*
 * Wraps a raw command frame, keeping the caller's array rather than a copy, and reads its first
 * two bytes; shorter frames throw when those bytes are read.
 */
package si.ralnonex.nfc;

public class CommandAPDU {
    private byte[] frame;

    public static CommandAPDU ParseFrom(byte[] frame) {
        CommandAPDU cmd = new CommandAPDU();
        cmd.frame = frame;
        return cmd;
    }

    public byte getCla() {
        return frame[0];
    }

    public byte getInstruction() {
        return frame[1];
    }
}
