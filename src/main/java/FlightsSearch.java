/*
 * The entry point takes a file name from Cli_Interface, prepares a DAO, loads the file's rows into
 * it, then hands it to UserNavigation.
 */
import java.sql.SQLException;

public class FlightsSearch
{

	public static void main(String[] args) throws SQLException, ClassNotFoundException {

        Cli_Interface ci = new Cli_Interface();
        String filename = ci.get_filename();

        DAO dao = new DAO();
        dao.create_data_structure();

        FileToDDBB fileToDDBB = new FileToDDBB();

        fileToDDBB.processFile(filename, dao);

        ci.UserNavigation(dao);
    }

}
