/*
 * Byte-level helpers for copying array ranges, converting ints (little-endian) and longs and UUIDs
 * (big-endian) to and from bytes, SHA-1 hashing of strings, hex formatting, and boxing between
 * byte[] and List<Byte>. Because the int and long conversions use opposite byte orders, their
 * outputs are not interchangeable.
 */
package rs.torsalix.corelibrary.utils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ByteUtils {
    public static void setBytes(byte[] fromBytes, int fromIndex, int toIndex, byte[] toBytes, int toIndex2) {
        // Copies the half-open range [fromIndex, toIndex) of fromBytes into toBytes starting at
        // toIndex2; arraycopy throws if either range is out of bounds.
        System.arraycopy(fromBytes, fromIndex, toBytes, toIndex2, toIndex - fromIndex);
    }

    static public byte[] subBytes(byte[] byteArray, int startIndex, int endIndex) {
        // endIndex is exclusive: subBytes({10,20,30,40}, 1, 3) returns {20,30}.
        byte[] newByte = new byte[endIndex - startIndex];

        setBytes(byteArray, startIndex, endIndex, newByte, 0);

        return newByte;
    }

    static public byte[] subBytes(byte[] byteArray, int startIndex) {
        return subBytes(byteArray, startIndex, byteArray.length);
    }

    //Returns an int from the first four bytes of a little-endian byte array
    static public int bytes2Int(byte[] inputArray)
    {
        // Masking with 0xFF stops sign extension of negative bytes; for example {0x01, 0x02, 0x00,
        // 0x00} gives 0x0201 = 513.
        return (inputArray[0] & 0xFF) | ((inputArray[1] & 0xFF) << 8) |
                ((inputArray[2] & 0xFF) << 16) | ((inputArray[3] & 0xFF) << 24);
    }

    static public byte[] int2Bytes(int num) {
        // Inverse of bytes2Int, least significant byte first, so 513 becomes {1, 2, 0, 0}.
        byte[] inputArray = { (byte)(num & 0xFF),
                (byte)(((num >> 8) & 0xFF)),
                (byte)(((num >> 16) & 0xFF)),
                (byte)(((num >> 24) & 0xFF)) };

        return inputArray;
    }

    public static long bytes2Long(byte[] bytes) {
        if (bytes == null) return 0;
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // ByteBuffer defaults to big-endian and reads the first eight bytes; fewer than eight
        // throws BufferUnderflowException.
        return buffer.getLong();
    }

    static public byte[] longToBytes(long x) {
        // Produces eight big-endian bytes, the layout bytes2Long reads back.
        ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
        buffer.putLong(x);
        return buffer.array();
    }

    public static byte[] getSHA1Bytes(String source) throws NoSuchAlgorithmException {
        // Null or empty input yields an empty array instead of a digest.
        if (source == null || source.isEmpty()) return new byte[0];

        final MessageDigest digest = MessageDigest.getInstance("SHA-1");

        // getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
        // it.
        digest.update(source.getBytes());
        return digest.digest();
    }

    static public String getHashString(String deviceId) throws NoSuchAlgorithmException {
        if (deviceId == null || deviceId.isEmpty()) return "";

        final MessageDigest digest = MessageDigest.getInstance("SHA-1");
        digest.update(deviceId.getBytes());

        byte[] bytes = digest.digest();
        StringBuilder sb = new StringBuilder();

        for (byte element : bytes) {
            int value = element & 0xFF;
            String hexString = Integer.toHexString(value);
            // Integer.toHexString drops the leading zero, so 0x0A gives "a" and is padded to "0a";
            // the 20-byte digest always yields 40 characters.
            if (hexString.length() < 2) {
                hexString = '0' + hexString;
            }
            sb.append(hexString);
        }

        return sb.toString().toUpperCase(); //return hash in upper case
    }

    static public byte[] GuidAsBytes(UUID uuid) {
        ByteBuffer bb = ByteBuffer.wrap(new byte[16]);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        return bb.array();
    }

    static public String GuidAsString(byte[] guidBytes) {
        // Reads 16 big-endian bytes, most significant half first, the layout GuidAsBytes writes.
        ByteBuffer bb = ByteBuffer.wrap(guidBytes);
        UUID uuid = new UUID(bb.getLong(), bb.getLong());
        return uuid.toString();
    }

    public static String byteArrayToHex(byte[] a) {
        StringBuilder sb = new StringBuilder(a.length * 2);
        for(byte b: a)
            sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static public byte[] toByteArray(List<Byte> in) {
        final int n = in.size();
        byte ret[] = new byte[n];

        for (int i = 0; i < n; i++) {
            // Unboxing throws NullPointerException on a null element.
            ret[i] = in.get(i);
        }
        return ret;
    }

    static public List<Byte> toByteList(byte[] in) {
        List<Byte> list = new ArrayList<Byte>();

        for (byte b: in) {
            list.add(b);
        }
        return list;
    }
}
