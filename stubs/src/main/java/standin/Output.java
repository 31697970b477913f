// Stand-in for the Minecraft server (not the real one): runs the plug-in behind a text console.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.ChatColor;

/**
 * Replaces System.out: each complete line is stripped of colour codes, written to the stream it replaced and
 * appended to one capture buffer shared by every server of the JVM.
 */
final class Output extends OutputStream {
    private static final StringBuilder CAPTURED = new StringBuilder();
    private static Output current;

    private final PrintStream real;
    private final PrintStream tee;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    private Output(PrintStream real) {
        this.real = real;
        this.tee = new PrintStream(this, true, StandardCharsets.UTF_8);
    }

    /** Installs the tee unless System.out is already it (a test runner may have swapped System.out since). */
    static synchronized void install() {
        if (current == null || System.out != current.tee) {
            current = new Output(System.out);
            System.setOut(current.tee);
        }
    }

    @Override
    public void write(int b) {
        synchronized (Output.class) {
            pending.write(b);
            if (b == '\n') emit();
        }
    }

    @Override
    public void write(byte[] b, int off, int len) {
        synchronized (Output.class) {
            for (int i = off; i < off + len; i++) write(b[i]);
        }
    }

    private void emit() {
        String s = ChatColor.stripColor(pending.toString(StandardCharsets.UTF_8));
        pending.reset();
        CAPTURED.append(s);
        real.print(s);
        real.flush();
    }

    /** Pushes out a trailing partial line, then returns the buffer length. */
    static synchronized int mark() {
        if (current != null && current.pending.size() > 0) current.emit();
        return CAPTURED.length();
    }

    static synchronized String since(int mark) {
        return CAPTURED.substring(Math.min(mark(), mark));
    }
}
