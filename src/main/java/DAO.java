/*
 * Stores flights as origin, destination and cost rows over one JDBC connection and finds routes by
 * a depth-first search that runs one query per airport visited. create_data_structure must run
 * before insert_row or get_trips, since both need the flights table and the SQLException from a
 * missing table ends the process through database_error. get_trips seeds a path with the origin,
 * and find_trips grows and shrinks that same list while adding finished trips to one shared result
 * list.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Keeps the flights in an H2 database held in memory, a new empty one for each DAO, and searches
 * the trips between two airports in it.
 */
class DAO
{
    private Connection conn;

    public DAO() throws SQLException, ClassNotFoundException {
        // Loads the H2 driver class so DriverManager can match it to the jdbc:h2 URL.
        Class.forName("org.h2.Driver");
        // An unnamed in-memory H2 URL gives a database private to this connection that is gone
        // when the connection closes.
        conn = DriverManager.getConnection("jdbc:h2:mem:");
    }

    /**
     * Any database failure ends the process with code 202, as a bad line of the file does.
     */
    private void database_error(SQLException e){
        System.out.println("Technical error accessing the database");
        System.out.println(e.getMessage());
        System.exit(202);
    }

    void create_data_structure(){
        try (Statement st = conn.createStatement()){
            // IF NOT EXISTS lets a second call pass without error.
            st.execute("CREATE TABLE IF NOT EXISTS flights (origin VARCHAR(255), destination VARCHAR(255), cost INT)");
        } catch (SQLException e){
            database_error(e);
        }
    }

    void insert_row(String p_origin, String p_destination, int p_cost){
        try (PreparedStatement st = conn.prepareStatement("INSERT INTO flights VALUES (?, ?, ?)")){
            st.setString(1, p_origin);
            st.setString(2, p_destination);
            st.setInt(3, p_cost);
            st.executeUpdate();
        } catch (SQLException e){
            database_error(e);
        }
    }

    /**
     * Every trip from p_origin to p_destination, direct or through scales, with no airport twice.
     */
    ArrayList<DDBB_Data> get_trips(String p_origin, String p_destination){
        ArrayList<DDBB_Data> trips = new ArrayList<DDBB_Data>();
        ArrayList<String> path = new ArrayList<String>();
        path.add(p_origin);

        try{
            // The search starts at cost 0; trips are added in the order the queries return
            // flights, which no ORDER BY fixes.
            find_trips(path, 0, p_destination, trips);
        } catch (SQLException e){
            database_error(e);
        }
        return trips;
    }

    /**
     * Follows each flight out of the last airport of p_path to an airport not yet in it; p_cost
     * is the cost of p_path so far.
     */
    private void find_trips(ArrayList<String> p_path, int p_cost, String p_destination,
                            ArrayList<DDBB_Data> p_trips) throws SQLException{

        try (PreparedStatement st = conn.prepareStatement("SELECT destination, cost FROM flights WHERE origin = ?")){
            // Looks up the flights leaving the last airport of the path.
            st.setString(1, p_path.get(p_path.size() - 1));
            ResultSet rs = st.executeQuery();

            while (rs.next()){
                String airport = rs.getString(1);
                int cost = p_cost + rs.getInt(2);

                // Tested before the destination, so a trip back to the origin is never found:
                // searching A to A over A-B, B-C, C-A skips C-A because A is already in the path.
                if (p_path.contains(airport)){
                    continue;
                }
                // Reaching the destination ends this branch, so the search never continues past
                // the destination.
                if (airport.equals(p_destination)){
                    DDBB_Data trip = new DDBB_Data();
                    trip.set_origin(p_path.get(0));
                    // Index 0 is the origin, so the scales are the path entries from 1 to the end;
                    // the destination itself is never put in the path.
                    for (int i=1; i<p_path.size(); i++){
                        trip.add_scale(p_path.get(i));
                    }
                    trip.set_destination(airport);
                    trip.set_cost(cost);
                    p_trips.add(trip);
                }
                else {
                    p_path.add(airport);
                    find_trips(p_path, cost, p_destination, p_trips);
                    // Undoes the add so the next flight of this loop starts from the same path;
                    // without it, airports from a finished branch would stay in the path and block
                    // later routes.
                    p_path.remove(p_path.size() - 1);
                }
            }
        }
    }

}
