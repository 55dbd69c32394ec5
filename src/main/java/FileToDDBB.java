/*
 * Reads flight lines from a UTF-8 file, parses each into a Data_Class and inserts its origin,
 * destination and cost as a row through the DAO. processFile opens the file and hands the reader
 * to processSTDIN, which calls create_data_structure before reading and returns the count of lines
 * read. Per-line logging prints only while logs is true, and I/O failures end the process with
 * status 10.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

class FileToDDBB
{
    private boolean logs = false;
    private String file_not_found_err = "No such file";

    private void log (String p_str){
        if (logs){
            System.out.println(p_str);
        }

    }

    private void insert_into_DDBB(DAO p_dao, Data_Class p_info){

        p_dao.insert_row(
                p_info.get_origin(),
                p_info.get_destination(),
                p_info.get_cost()
        );
    }

    private void log_info(Data_Class p_info, int p_k){

        log("-----------------");
        log("File line " + p_k);
        log( p_info.print_data() );

    }

    	
	int processSTDIN(BufferedReader br, DAO p_dao){

	    String strLine;
        int k=0;

        p_dao.create_data_structure();

		// ----------------------------
		// -- read lines from the reader
		// ----------------------------
		
		try{
			while  ((strLine = br.readLine()) != null) {
                Data_Class info = new Data_Class();
                info.set_data_from_stream(strLine);

                insert_into_DDBB(p_dao, info);

                log_info(info, k++);
				
				info = null;

			}
				
		}catch(IOException e){
			System.out.println("I/O Error");
			System.exit(10);
		}
		
		return(k);
	}

    int processFile(String p_filename, DAO p_dao) {
        FileInputStream fstream;
        int ndata=0;

        try {
            fstream = new FileInputStream(p_filename);
            InputStreamReader input = new InputStreamReader(fstream, Charset.forName("UTF-8"));
            BufferedReader br = new BufferedReader(input);

            ndata = processSTDIN(br, p_dao);
            br.close();
        } catch (IOException e) {
            String str_err = e.getMessage();
            // A missing file is told apart from other I/O errors only by this text in the
            // exception message.
            if (str_err.contains(file_not_found_err)) {
                System.out.println("Error. File " + p_filename + " not found");
            }
            else {
                System.out.println("processFile. I/O Error");
                System.out.println(str_err);
            }

            System.exit(10);
        }

        return(ndata);
    }

	

}
