/*
 * Checks the program end to end through redirected standard input and output, and checks the DAO
 * search directly on a small graph that holds a cycle.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FlightsSearchTest
{
    @Test
    void main_loads_the_file_and_prints_the_trips(@TempDir Path p_dir) throws Exception {
        Path file = p_dir.resolve("flights.txt");
        Files.writeString(file, "MAD-BCN-100\nMAD-PAR-30\nPAR-BCN-40\nBCN-MAD-90\n");
        // The answers in order are the file path, then the pairs MAD-BCN, BCN-PAR and PAR-LIS,
        // then an empty origin to stop.
        String input = file + "\nMAD\nBCN\nBCN\nPAR\nPAR\nLIS\n\n";

        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try{
            // The streams are swapped before main runs, so readers built on System.in inside it
            // read this input; finally restores them even if main throws.
            System.setIn(new ByteArrayInputStream(input.getBytes()));
            System.setOut(new PrintStream(printed, true));
            FlightsSearch.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }

        String text = printed.toString();
        assertTrue(text.contains("MAD-BCN-100\n"), text);
        // Worked costs: MAD-PAR 30 plus PAR-BCN 40 is 70, and for the BCN to PAR query BCN-MAD 90
        // plus MAD-PAR 30 is 120.
        assertTrue(text.contains("MAD-PAR-BCN-70\n"), text);
        assertTrue(text.contains("BCN-MAD-PAR-120\n"), text);
        assertTrue(text.contains("No trips from PAR to LIS\n"), text);

        // Linux lists the open files of the process in /proc/self/fd.
        for (File fd : new File("/proc/self/fd").listFiles()){
            // Fails when a descriptor links to the flights file, meaning the file was still open
            // after main returned; entries that are not links pass.
            assertTrue(!Files.isSymbolicLink(fd.toPath()) || !Files.readSymbolicLink(fd.toPath()).equals(file.toRealPath()),
                    "the flights file is left open");
        }
    }

    @Test
    void a_cycle_repeats_no_airport_and_a_pair_without_route_gives_no_trip() throws Exception {
        DAO dao = new DAO();
        dao.create_data_structure();
        dao.insert_row("A", "B", 1);
        dao.insert_row("B", "C", 2);
        dao.insert_row("C", "A", 4);
        dao.insert_row("D", "A", 8);

        List<String> trips = new ArrayList<String>();
        for (DDBB_Data trip : dao.get_trips("A", "C")){
            trips.add(trip.get_whole_trip());
        }
        // A-B-C costs 1 plus 2, and the flight C-A is never taken because A is in the path, so
        // exactly one trip is listed.
        assertEquals(List.of("A-B-C-3"), trips);
        // D only has an outgoing flight, so no route reaches it; A to A gives nothing because the
        // origin is in the path from the start.
        assertTrue(dao.get_trips("A", "D").isEmpty());
        assertTrue(dao.get_trips("A", "A").isEmpty());
    }
}
