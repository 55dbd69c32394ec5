/*
 * Holds one trip as origin, ordered intermediate scales, destination and cost, and renders it as
 * one dash-joined string through get_whole_trip.
 */
import java.util.ArrayList;

class DDBB_Data
{
    private String origin;
    private ArrayList<String> Scales=new ArrayList<String>();
    private String destination;
    private int cost;
    private int num_scales;

    public DDBB_Data(){
    }

    void set_origin(String p_origin){
        origin = "" + p_origin;
    }
    void add_scale(String p_scale){
        Scales.add("" + p_scale);
    }
    void set_destination(String p_destination){
        destination = "" + p_destination;
    }

    void set_cost(int p_cost){
        cost = p_cost;
    }
    int get_cost(){
        return cost;
    }

    int get_num_scales(){
        num_scales = Scales.size();
        return num_scales;
    }

    /**
     * For origin MAD, scales [LIS], destination NYC and cost 500, the result is MAD-LIS-NYC-500.
     */
    String get_whole_trip(){

        // Refreshes num_scales from the list size, because the loop below reads the field rather
        // than the list.
        get_num_scales();

        String trip;

        trip = "" + origin;

        if (num_scales>0){
            for (int i=0; i<num_scales; i++){
                trip = trip + "-" + Scales.get(i);
            }
        }
        trip = trip + "-" + destination + "-" + cost;

        return trip;
    }

}
