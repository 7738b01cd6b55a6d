/*
 * Tests Menu by swapping the process-wide standard streams, running main on fixed input, and
 * restoring the streams in finally even if main throws. Every run reloads the static records map,
 * so the tests share state; since a reload adds no new pairs, their order does not matter.
 */
package eng.kaz.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class MenuTest {

    /** Runs Menu.main with the given standard input and returns what it printed, read as UTF-8. */
    private static String run(String input) throws Exception {
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            // An ASCII stream, like the JVM's own under LANG=C, turns Cyrillic text printed through it into '?'.
            System.setOut(new PrintStream(bytes, true, StandardCharsets.US_ASCII));
            // main wraps this stream in its own UTF-8 PrintStream and passes encoded bytes
            // straight through, so readable Cyrillic here shows that main does its own encoding.
            Menu.main(new String[0]);
        } finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        // Decoding as UTF-8 reverses the encoding main applied.
        return bytes.toString(StandardCharsets.UTF_8);
    }

    @Test
    void startLoadsBothPartsOfTheList() throws Exception {
        // With empty input, readLine returns null at once, so this only loads the list and prints
        // one prompt.
        run("");
        assertEquals(List.of(List.of("бір", "bir")), List.copyOf(Menu.records.get("a")));
        assertEquals(List.of(List.of("масштабтау", "masştabtaw")), List.copyOf(Menu.records.get("zoom")));
        // "version" is in both parts, and the list may be loaded more than once: its pair is held once.
        assertEquals(List.of(List.of("нұсқа", "nusqa")), List.copyOf(Menu.records.get("version")));
    }

    @Test
    void lookupPrintsEverySenseInBothScripts() throws Exception {
        String prompt = "English word: ";
        // "  Very Much " trims and lower-cases to "very much", and the empty line yields a bare
        // prompt.
        String output = run("versus\n  Very Much \nwater\nzap\n\nqwertyx\n");
        assertEquals(prompt + "арқылы (arqılı)\nжылы (jılı)\nқарай (qaray)\nқарсы (qarsı)\n"
                + prompt + "өте (öte)\n"
                + prompt + "су (sw)\n"
                + prompt + "өшіру (öşirw)\n"
                + prompt
                + prompt + "\"qwertyx\" is not in the dictionary.\n"
                + prompt + "\n", output.replace(System.lineSeparator(), "\n"));
    }
}
