/**
 * Parses one dash-separated line into origin, destination and integer cost, and prints them back
 * in the same dash-separated form.
 */
class Data_Class
{
    private String str_origin;
    private String str_destination;
    private int i_cost;

    public Data_Class(){
    }


    void set_data_from_stream(String p_oneline){

        try{
            // For MAD-BCN-120, the fields are MAD, BCN and 120, and any fields after the third are
            // ignored.
            String[] fields = p_oneline.split("-");
            set_origin(fields[0]);
            set_destination(fields[1]);
            set_cost(fields[2]);
        } catch (Exception e){
            // Both fewer than three fields and a cost that is not an integer (a
            // FunctionalException from set_cost) land here and end the process with status 202.
            System.out.println("Technical error reading data from file");
            System.exit(202);
        }

    }

    private void set_origin(String p_origin){
        str_origin = p_origin;
    }
    private void set_destination(String p_destination){
        str_destination = p_destination;
    }
    private void set_cost(String p_cost) throws FunctionalException{
        try{
            i_cost = Integer.parseInt(p_cost);
        }catch(NumberFormatException e){
            throw new FunctionalException();
        }
    }

    String get_origin(){
        return str_origin;
    }

    String get_destination(){
        return str_destination;
    }
    int get_cost(){
        return i_cost;
    }

    String print_data(){
        return "" + str_origin + "-" + str_destination + "-" + i_cost;
    }

}
