/*
 * Builds an in-memory English to Kazakh lookup table, then runs a read, look up and print loop
 * over standard input. Both load calls must finish before the loop starts, since lookups read the
 * shared static map that loadrecords fills. The map is never cleared, so a second run of main adds
 * the same entries again and relies on the sets to keep one copy of each pair.
 */
package eng.kaz.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The program's main class. It keeps the English to Kazakh word list that OtherRecords and
 * OtherRecords11 pass to loadrecords, loads that list once at start, and then answers English
 * words typed on standard input with every Kazakh value held for them, in Cyrillic and in Latin.
 */
public class Menu {

    /**
     * Each English key leads to its Kazakh values in the order they were loaded. A value is the
     * list of its Cyrillic and its Latin spelling, so the set keeps one copy of a repeated pair.
     */
    static final Map<String, Set<List<String>>> records = new HashMap<>();

    /**
     * Keeps one entry of the word list: the English key, and the Kazakh value in Cyrillic and in
     * Latin letters. A key may get several values; a pair already held under the key is skipped.
     */
    static void loadrecords(String english, String cyrillic, String latin) {
        // computeIfAbsent makes the set only for a key's first value; List equality compares both
        // spellings, so adding ("су", "sw") twice keeps one element, while a differing Latin
        // spelling becomes a second value.
        records.computeIfAbsent(english, key -> new LinkedHashSet<>()).add(List.of(cyrillic, latin));
    }

    /**
     * Loads the word list, then reads one English word or phrase a line until the input ends and
     * prints its Kazakh values, one a line, as "Cyrillic (Latin)". Output is written as UTF-8
     * whatever the locale, since the default charset may have no Cyrillic letters.
     */
    public static void main(String[] args) throws IOException {
        OtherRecords.load();
        OtherRecords11.load();

        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        while (true) {
            out.print("English word: ");
            // Autoflush does not fire for a print with no newline, so this flush makes the prompt
            // appear before readLine blocks.
            out.flush();
            String line = in.readLine();
            // readLine returns null only at end of input, the loop's only exit.
            if (line == null) {
                break;
            }
            // Keys are lower case and may hold spaces, so the whole trimmed line is one key.
            String word = line.trim().toLowerCase(Locale.ROOT);
            // A blank or whitespace-only line prints nothing but the next prompt.
            if (word.isEmpty()) {
                continue;
            }
            Set<List<String>> values = records.get(word);
            if (values == null) {
                // The echoed word is the trimmed, lower-cased form, so "  Qwertyx " prints
                // "qwertyx".
                out.println("\"" + word + "\" is not in the dictionary.");
                continue;
            }
            // The LinkedHashSet yields values in load order.
            for (List<String> value : values) {
                out.println(value.get(0) + " (" + value.get(1) + ")");
            }
        }
        // Ends the line left open by the last prompt.
        out.println();
    }
}
