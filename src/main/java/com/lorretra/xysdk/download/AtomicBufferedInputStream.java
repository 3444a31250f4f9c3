/*
 * Wraps a byte stream with a buffer whose bulk reads go through private copies of the refill
 * logic, where any buffer growth swaps the parent's buf field with a compare-and-set. If another
 * thread has replaced or cleared that field in the meantime, the swap fails and the read reports
 * the stream as closed. read checks its arguments and loops over read1, which serves bytes from
 * the buffer and calls fill when it runs dry. Only this bulk read is overridden; other reads use
 * the inherited ones.
 */
package com.lorretra.xysdk.download;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class AtomicBufferedInputStream extends BufferedInputStream {


    /**
     * 用于原子地替换父类的buf字段
     */
    private static final AtomicReferenceFieldUpdater<BufferedInputStream, byte[]> bufUpdater = AtomicReferenceFieldUpdater.newUpdater(BufferedInputStream.class, byte[].class, "buf");

    public AtomicBufferedInputStream(InputStream in) {
        super(in);
    }

    public AtomicBufferedInputStream(InputStream in, int size) {
        super(in, size);
    }


    /**
     * Makes room in buf and then reads once from the underlying stream into the free tail. With no
     * mark it restarts at the front. With a mark and a full buffer, it keeps the marked bytes by
     * shifting them, growing the buffer, or dropping the mark.
     */
    private void fill() throws IOException {
        byte[] buf = getBufIfOpen();
        if (markpos < 0) {
            pos = 0;

        } else if (pos >= buf.length) {
            if (markpos > 0) { //使用MARK缓存的数据
                // Example: length 8192, markpos 6000, pos 8192 gives sz 2192; those bytes move to
                // the front and pos becomes 2192.
                int sz = pos - markpos;
                System.arraycopy(buf, markpos, buf, 0, sz);
                pos = sz;
                markpos = 0;
            } else if (buf.length < marklimit) {
                // Example: pos 8192 and marklimit 20000 give a 16384-byte buffer; with marklimit
                // 10000 the size is capped at 10000.
                int nsz = pos * 2; //翻倍buffer
                if (nsz > marklimit) {
                    //不能超过mark最大缓存
                    nsz = marklimit;
                }
                byte nbuf[] = new byte[nsz];
                System.arraycopy(buf, 0, nbuf, 0, pos);
                // Swaps in the bigger buffer only if buf still holds the array read above, so
                // growth never overwrites a concurrent change to the field.
                if (!bufUpdater.compareAndSet(this, buf, nbuf)) {
                    //buf已被关闭或替换
                    throw new IOException("Stream closed");
                }
                buf = nbuf;
            } else {
                markpos = -1;
                pos = 0;
            }
        }
        // Setting count to pos first means that a read returning -1 or 0 leaves count - pos at 0,
        // so callers see no new data.
        count = pos;
        InputStream localIn = getInIfOpen();
        int n = localIn.read(buf, pos, buf.length - pos);
        if (n > 0) {
            count = n + pos;
        }
    }


    private byte[] getBufIfOpen() throws IOException {
        byte[] buffer = buf;
        if (buffer == null) {
            throw new IOException("Stream closed");
        }
        return buffer;
    }

    private InputStream getInIfOpen() throws IOException {
        InputStream input = in;
        if (input == null) {
            throw new IOException("Stream closed");
        }
        return input;
    }

    private int read1(byte[] buffer, int offset, int length) throws IOException {
        int avail = count - pos;
        if (avail <= 0) {
            //请求长度不小于缓冲区且没有mark时直接读取，避免两次拷贝
            if (length >= getBufIfOpen().length && markpos < 0) {
                // Skips the buffer entirely so the bytes are copied only once, straight into the
                // caller's array.
                return getInIfOpen().read(buffer, offset, length);
            }
            // After the refill, zero available bytes means the underlying stream is at its end.
            fill();
            avail = count - pos;
            if (avail <= 0) {
                return -1;
            }
        }
        int cnt = (avail < length) ? avail : length;
        System.arraycopy(getBufIfOpen(), pos, buffer, offset, cnt);
        pos += cnt;
        return cnt;
    }


    @Override
    public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        getBufIfOpen(); // Check for closedness.
        // ORing the values sets the sign bit if any of them is negative, so one test catches a
        // negative offset or length, an int overflow of offset + length, or a range past the array
        // end.
        if ((offset | length | (offset + length) | (buffer.length - (offset + length))) < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return 0;
        }
        int n = 0;
        // Keeps calling read1 until length bytes arrive or the stream ends, so a call can block
        // until the request is filled.
        for (; ; ) {
            int nread = read1(buffer, offset + n, length - n);
            if (nread <= 0) {
                // Returns the bytes already copied when some arrived; otherwise it passes on
                // read1's -1.
                return (n == 0) ? nread : n;
            }
            n += nread;
            if (n >= length) {
                return n;
            }
        }
    }


}
