/*
 * Reads the user's answers from standard input through one shared reader: first the flights file
 * name, then origin and destination pairs, each pair searched through the DAO and every trip found
 * printed as its whole-trip text.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Talks to the user on the console: asks for the flights file, then for the trips to search.
 * The end of the input reads as an empty line.
 */
class Cli_Interface
{
    /**
     * Bound to System.in when the object is built, so a replaced System.in must be set before
     * construction; one reader serves every prompt, so input it has already buffered is not lost
     * between them.
     */
    private BufferedReader br = new BufferedReader(new InputStreamReader(System.in));

    public Cli_Interface(){
    }

    private String ask(String p_prompt){
        System.out.print(p_prompt);
        String line = null;

        try{
            line = br.readLine();
        } catch (IOException e){
            System.out.println("I/O Error");
            // Exit code 10 marks a console failure, apart from the 202 used for database errors.
            System.exit(10);
        }
        // A null line means the input has ended; returning "" lets the origin loop stop on it as
        // on a blank answer.
        return (line == null) ? "" : line;
    }

    String get_filename(){
        return ask("Flights file: ");
    }

    /**
     * Prints the trips between each origin and destination asked for, until an empty origin.
     */
    void UserNavigation(DAO p_dao){
        String origin = ask("Origin (empty to end): ");

        while (!origin.isEmpty()){
            // An empty destination is not checked and still goes to the search.
            String destination = ask("Destination: ");

            ArrayList<DDBB_Data> trips = p_dao.get_trips(origin, destination);
            if (trips.isEmpty()){
                System.out.println("No trips from " + origin + " to " + destination);
            }
            for (DDBB_Data trip : trips){
                System.out.println(trip.get_whole_trip());
            }

            origin = ask("Origin (empty to end): ");
        }
    }

}
