/*
 * Reply wrapping the PullData array from the "data" key.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PullResponse  extends AResponse{

    @SerializedName("data")
    @Expose
    private PullData[] pullData;

    public List<PullData> getPullData(){
        // A null array becomes an empty ArrayList. Otherwise Arrays.asList returns a fixed-size
        // view of the array, on which add or remove throws.
        if(pullData!=null) {
            return Arrays.asList(pullData);
        }
        return new ArrayList<>();
    }
}
