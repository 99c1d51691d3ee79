/*
 * Gson request body holding one exposed UserID string; it is Serializable, so it can also go
 * through Java serialization.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PullRequest implements Serializable {
    /**
     * The body carries only the user ID.
     */
    public PullRequest(String UserID) {
        this.UserID = UserID;
    }

    /**
     * Has no initializer, so it holds exactly the constructor argument, null included.
     */
    @SerializedName("UserID")
    @Expose
    private String UserID;
}
