/*
 * Presents one tracked shipment to data-bound views, built either empty or from a tracking
 * response. The response constructor copies the shipment fields through the notifying setters and
 * keeps the full status history. It takes the current status text and time from the last history
 * entry. When a centre id is given, it reads the centre's details from local storage, with the
 * name's script chosen by AppSettingsViewModel. Bindable getters serve the shipment and centre
 * texts, while the centre coordinates, centre id and the three Can values are plain fields without
 * change notifications.
 */
package viewModel;

import android.content.Context;

import androidx.databinding.Bindable;

import dal.DalCentre;

import entities.CentreEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.BR;

import webApiModels.TraceStatus;
import webApiModels.TrackData;
import webApiModels.TrackResponse;

public class ShipmentStatusViewModel extends CoreViewModel {

    private String ShipmentCode = "";
    private String ShipmentRecipient = "";
    private String ShipmentAddress = "";
    private String ShipmentTown = "";
    private String ShipmentNumberOfPackages = "";

    private int ShipmentStatus = 0;
    private String ShipmentStatusText = "";
    private String ShipmentStatusTime = "";
    private String ShipmentLocation = "";

    private int CentreId = 0;
    private String CentreName = "";
    private String CentrePhone = "";
    private double CentreLongitude;
    private double CentreLatitude;

    private String CustomNote = "";

    private int CanChangeAddress;
    private int CanDispenser;
    private int CanReject;

    /**
     * The empty constructor supplies a growable ArrayList. The response constructor wraps the
     * response array with Arrays.asList, which is fixed-size and backed by that array, so add or
     * remove on it throws.
     */
    private final List<TraceStatus> Statuses;


    public ShipmentStatusViewModel(Context context) {
        super(context);

        Statuses = new ArrayList<>();
    }

    /**
     * trackResult and its data must be non-null, since getData() is dereferenced right away.
     */
    public ShipmentStatusViewModel(Context context, TrackResponse trackResult) {
        super(context);

        TrackData trackData = trackResult.getData();

        setShipmentCode(trackData.getCode());
        setShipmentStatus(trackData.getStatus());

        Statuses = Arrays.asList(trackData.getStatuses());

        int centreId = trackData.getCenterId();
        // An id of 0 skips the lookup, leaving the centre fields at 0, empty strings and 0.0
        // coordinates.
        if (centreId != 0) {
            // Any failure in the lookup, including one from AppSettingsViewModel.getInstance, is
            // printed and swallowed. The view model is still built, possibly with only some centre
            // fields set, such as the id alone.
            try {
                DalCentre dalCentre = new DalCentre(mContext);
                // The second argument is passed as null; a null result simply skips the centre
                // fields.
                CentreEntity centre = dalCentre.getById(centreId, null);
                if (centre != null) {
                    setCentreId(centre.getId());
                    // The name variant is picked by the app-wide Cyrillic setting, read through
                    // the shared settings instance with this view model's context.
                    setCentreName(centre.getName(AppSettingsViewModel.getInstance(mContext).isSerbianCyrilic()));
                    setCentrePhone(centre.getPhone());
                    setCentreLongitude(centre.getLongitude());
                    setCentreLatitude(centre.getLatitude());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setShipmentRecipient(trackData.getRecipient());
        setShipmentAddress(trackData.getAddress());
        setShipmentTown(trackData.getTown());
        setShipmentLocation(trackData.getLocation());
        // The package count is stored as text for binding, so 3 becomes "3".
        setShipmentNumberOfPackages(String.valueOf(trackData.getPckNum()));

        setCanDispenser(trackData.getCanDispenser());
        setCanChangeAddress(trackData.getCanChangeAddress());
        setCanReject(trackData.getCanReject());

        //NABAVI SAMO ZADNJI STATUS IZ LISTE
        List<TraceStatus> traceStatuses = Arrays.asList(trackData.getStatuses());
        // With four entries, the one at index 3 supplies the text and time. An empty history sets
        // both to empty strings.
        if (traceStatuses.size() > 0) {
            TraceStatus lastStatus = traceStatuses.get(traceStatuses.size() - 1);
            setShipmentStatusText(lastStatus.getStatusValue());
            setShipmentStatusTime(lastStatus.getStatusTime());
        } else {
            setShipmentStatusText("");
            setShipmentStatusTime("");
        }

    }

    /**
     * Each notifying setter passes both the property name and its BR id to the base class.
     */
    public void setShipmentCode(String shipmentCode) {
        ShipmentCode = shipmentCode;
        notifyPropertyChanged("ShipmentCode", BR.shipmentCode);
    }

    public void setShipmentRecipient(String shipmentRecipient) {
        ShipmentRecipient = shipmentRecipient;
        notifyPropertyChanged("ShipmentRecipient", BR.shipmentRecipient);
    }

    public void setShipmentAddress(String shipmentAddress) {
        ShipmentAddress = shipmentAddress;
        notifyPropertyChanged("ShipmentAddress", BR.shipmentAddress);
    }

    public void setShipmentTown(String shipmentTown) {
        ShipmentTown = shipmentTown;
        notifyPropertyChanged("ShipmentTown", BR.shipmentTown);
    }

    public void setShipmentStatus(int shipmentStatus) {
        ShipmentStatus = shipmentStatus;
        notifyPropertyChanged("ShipmentStatus", BR.shipmentStatus);
    }

    public void setShipmentNumberOfPackages(String shipmentNumberOfPackages) {
        ShipmentNumberOfPackages = shipmentNumberOfPackages;
        notifyPropertyChanged("ShipmentNumberOfPackages", BR.shipmentNumberOfPackages);
    }

    public void setShipmentStatusText(String shipmentStatusText) {
        ShipmentStatusText = shipmentStatusText;
        notifyPropertyChanged("ShipmentStatusText", BR.shipmentStatusText);
    }

    public void setShipmentStatusTime(String shipmentStatusTime) {
        ShipmentStatusTime = shipmentStatusTime;
        notifyPropertyChanged("ShipmentStatusTime", BR.shipmentStatusTime);
    }

    public void setShipmentLocation(String shipmentLocation) {
        ShipmentLocation = shipmentLocation;
        notifyPropertyChanged("ShipmentLocation", BR.shipmentLocation);
    }

    public void setCentreName(String centreName) {
        CentreName = centreName;
        notifyPropertyChanged("CentreName", BR.centreName);
    }

    public void setCentrePhone(String centrePhone) {
        CentrePhone = centrePhone;
        notifyPropertyChanged("CentrePhone", BR.centrePhone);
    }

    /**
     * Only outside callers set the note; the response constructor leaves it empty.
     */
    public void setCustomNote(String customNote) {
        CustomNote = customNote;
        notifyPropertyChanged("CustomNote", BR.customNote);
    }


    /**
     * Has no effect; the fields keep their values.
     */
    @Override
    public void clear(Object o) {

    }

    @Bindable
    public String getShipmentCode() {
        return ShipmentCode;
    }

    @Bindable
    public String getShipmentRecipient() {
        return ShipmentRecipient;
    }

    @Bindable
    public String getShipmentAddress() {
        return ShipmentAddress;
    }

    @Bindable
    public String getShipmentTown() {
        return ShipmentTown;
    }

    @Bindable
    public String getShipmentLocation() {
        return ShipmentLocation;
    }

    @Bindable
    public String getShipmentNumberOfPackages() {
        return ShipmentNumberOfPackages;
    }

    @Bindable
    public int getShipmentStatus() {
        return ShipmentStatus;
    }

    @Bindable
    public String getShipmentStatusText() {
        return ShipmentStatusText;
    }

    @Bindable
    public String getShipmentStatusTime() {
        return ShipmentStatusTime;
    }


    @Bindable
    public String getCentreName() {
        return CentreName;
    }

    @Bindable
    public String getCentrePhone() {
        return CentrePhone;
    }

    @Bindable
    public String getCustomNote() {
        return CustomNote;
    }


    /**
     * Returns the held list itself, so callers share it with this object.
     */
    public List<TraceStatus> getStatuses() {
        return Statuses;
    }

    public int getCentreId() {
        return CentreId;
    }

    /**
     * Like the other setters below it, this raises no property-change notification, unlike the
     * bindable setters above.
     */
    public void setCentreId(int centreId) {
        CentreId = centreId;
    }

    public int getCanChangeAddress() {
        return CanChangeAddress;
    }

    public void setCanChangeAddress(int canChangeAddress) {
        CanChangeAddress = canChangeAddress;
    }

    public int getCanDispenser() {
        return CanDispenser;
    }

    public void setCanDispenser(int canDispenser) {
        CanDispenser = canDispenser;
    }

    public int getCanReject() {
        return CanReject;
    }

    public void setCanReject(int canReject) {
        CanReject = canReject;
    }

    public double getCentreLongitude() {
        return CentreLongitude;
    }

    public void setCentreLongitude(double centreLongitude) {
        CentreLongitude = centreLongitude;
    }

    public double getCentreLatitude() {
        return CentreLatitude;
    }

    public void setCentreLatitude(double centreLatitude) {
        CentreLatitude = centreLatitude;
    }
}
