/*
 * Resolves free-text address input into one street-and-town result, looking at streets first and
 * towns second in the local data layer. findAddress picks a path from which inputs are empty and
 * how many streets match, then falls back to findByTown, which tries pttNo and then a town-name
 * prefix. A failure returns null and leaves a reason in a static message that getErrorMessage
 * reads, so callers must check it straight after a null result and before the next lookup. Results
 * constructed in this class carry Id 1, and get TownID 0 with an empty town name when the town
 * cannot be pinned to a single row.
 */
package entities;

import android.content.Context;

import dal.DalStreet;
import dal.DalTown;

import java.util.List;

import rs.torsalix.corelibrary.entity.IEntity;
import rs.torsalix.userapp.R;

public class FoundAddressEntity implements IEntity {

    /**
     * Shared by every call rather than held per instance: each findAddress call resets it to ""
     * and any failure overwrites it, so a later call erases the earlier reason.
     */
    private static String mErrorMessage = "";
    private int Id = 0;
    /**
     * StreetName, TownID and TownName are fixed at construction; only StreetNumber and Id can
     * change afterwards.
     */
    private final String StreetName;
    private String StreetNumber = "";
    private final int TownID;
    private final String TownName;

    public FoundAddressEntity(int id, String streetName, int townId, String townName) {
        this.setId(id);
        this.StreetName = streetName;
        this.TownID = townId;
        this.TownName = townName;
    }

    /**
     * The string arguments are expected to be non-null: a null one makes isEmpty throw, and the
     * catch turns that into a null result.
     */
    public static FoundAddressEntity findAddress(String townName, String streetName, String pttNo, String streetNumber, Context context) {
        try {
            mErrorMessage = "";
            // With street, pttNo and town all empty there is nothing to search, so the lookup
            // fails at once; streetNumber alone never counts.
            if (streetName.isEmpty() && pttNo.isEmpty() && townName.isEmpty()) {
                mErrorMessage = context.getString(R.string.msg_address_not_found);
                return null;
            } else if (streetName.isEmpty()) {
                return findByTown(pttNo, townName, streetName, streetNumber, context);
            } else {
                DalStreet dalStreet = new DalStreet(context);
                // Looks streets up by name and pttNo; pttNo may be empty here, since only the
                // street name was checked.
                List<FoundAddressEntity> faList = dalStreet.queryFoundAddresses(streetName, pttNo);
                // No street match falls back to the town lookup, which keeps the typed street name
                // in the result.
                if (faList.size() == 0) {
                    return findByTown(pttNo, townName, streetName, streetNumber, context);
                } else if (faList.size() == 1) {
                    FoundAddressEntity foundAddress = faList.get(0);
                    foundAddress.setStreetNumber(streetNumber);
                    return foundAddress;
                } else {
                    FoundAddressEntity foundAddress = new FoundAddressEntity(1, streetName, 0, "");
                    foundAddress.setStreetNumber(streetNumber);
                    return foundAddress;
                }
            }
        } catch (Exception e) {
            // Any failure, including ClassNotFoundException from findByTown, ends here;
            // e.getMessage() may itself be null, and getErrorMessage then returns null.
            mErrorMessage = e.getMessage();
            return null;
        }
    }

    /**
     * Tries an exact pttNo match first and takes the first row when several match; only when none
     * matches does it try townName.
     */
    private static FoundAddressEntity findByTown(String pttNo, String townName, String streetName, String streetNumber, Context context) throws ClassNotFoundException {
        DalTown dalTown = new DalTown(context);
        // pttNo goes through escapeSql so that a quote in it stays inside the string literal of
        // the filter.
        List<TownEntity> townEntityList = dalTown.getAllData("PttNO = '" + escapeSql(pttNo) + "'", "", null);
        if (townEntityList.size() > 0) {
            TownEntity townEntity = townEntityList.get(0);
            FoundAddressEntity foundAddress = new FoundAddressEntity(1, streetName, townEntity.getId(), townEntity.getTownName());
            foundAddress.setStreetNumber(streetNumber);
            return foundAddress;
        } else {
            // No pttNo match and no town name leave nothing to try, so the lookup fails with the
            // not-found message.
            if (townName.isEmpty()) {
                mErrorMessage = context.getString(R.string.msg_address_not_found);
                return null;
            } else {
                // Prefix match: "Nov" finds every town whose name starts with those letters.
                townEntityList = dalTown.getAllData("TownName LIKE '" + escapeSql(townName) + "%'", "", null);
                // Only a single prefix match is trusted; zero or several matches both give TownID
                // 0 with the street still filled in, not an error.
                if (townEntityList.size() == 1) {
                    TownEntity townEntity = townEntityList.get(0);
                    FoundAddressEntity foundAddress = new FoundAddressEntity(1, streetName, townEntity.getId(), townEntity.getTownName());
                    foundAddress.setStreetNumber(streetNumber);
                    return foundAddress;
                } else {
                    FoundAddressEntity foundAddress = new FoundAddressEntity(1, streetName, 0, "");
                    foundAddress.setStreetNumber(streetNumber);
                    return foundAddress;
                }
            }
        }
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // For example, it's becomes it''s, and null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns the reason from the most recent findAddress call, or "" when that call succeeded.
     */
    public static String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Private, so only the lookup methods set the street number, right after building or fetching
     * each result.
     */
    private void setStreetNumber(String value) {
        this.StreetNumber = value;
    }

    @Override
    public int getId() {
        return Id;
    }

    @Override
    public void setId(int Id) {
        this.Id = Id;
    }

    public String getStreetName() {
        return StreetName;
    }

    public String getStreetNumber() {
        return StreetNumber;
    }

    public int getTownID() {
        return TownID;
    }
    public String getTownName() {
        return TownName;
    }
}
