// Stand-in for the courier's server (the real one can't be had): one shipment and its status history.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * A shipment as the stand-in keeps it. Status codes are those the app reads (ShipmentTraceEntity,
 * MyShipmentFragment): -100 order received, 0 picked up, 3 in transport, 4 out for delivery,
 * 1 delivered, 830 in a parcel locker, 1002 refused, 20 returned to sender.
 */
final class Shipment {
    static final int ORDERED = -100, PICKED_UP = 0, IN_TRANSPORT = 3, OUT_FOR_DELIVERY = 4, DELIVERED = 1,
            IN_LOCKER = 830, REFUSED = 1002, RETURNED = 20;
    /** The app shows these times as sent and cuts StatusLine3 to 16 characters. */
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    final String code;
    final int callId;          // 0 when handed in at a counter, not ordered through AddCall
    final String ownerId;      // user who ordered the pickup, or null
    final String phone;        // recipient phone, BTP form
    final String recipient;
    final JsonObject callData; // the order as sent, or null
    String address, town;
    int townId, centreId;
    String centreName = "";
    int status;
    JsonObject locker;         // parcel locker (Locations row of type "2") once redirected
    String lockerDeadline = "";
    /** Events already known to the people concerned when the shipment was created. */
    final int known;
    final List<String[]> history = new ArrayList<>(); // {time, text}

    Shipment(String code, int callId, String ownerId, String phone, String recipient, JsonObject callData, int known) {
        this.code = code;
        this.callId = callId;
        this.ownerId = ownerId;
        this.phone = phone;
        this.recipient = recipient;
        this.callData = callData;
        this.known = known;
    }

    void event(int newStatus, String text) {
        status = newStatus;
        history.add(new String[]{LocalDateTime.now().format(SHOWN), text});
    }

    boolean canChangeAddress() {
        return (status == ORDERED || status == PICKED_UP || status == IN_TRANSPORT) && locker == null;
    }

    boolean canDispenser() {
        return canChangeAddress();
    }

    boolean canReject() {
        return status == PICKED_UP || status == IN_TRANSPORT || status == OUT_FOR_DELIVERY;
    }

    /** Moves the shipment to its next status, as the courier's own work does. */
    int advance() {
        switch (status) {
            case ORDERED: event(PICKED_UP, "Shipment picked up"); break;
            case PICKED_UP: event(IN_TRANSPORT, "Shipment in transport"); break;
            case IN_TRANSPORT:
                if (locker != null) {
                    lockerDeadline = LocalDateTime.now().plusDays(2).format(SHOWN);
                    event(IN_LOCKER, "Shipment in parcel locker " + locker.get("Name").getAsString()
                            + ", collect by " + lockerDeadline);
                } else {
                    event(OUT_FOR_DELIVERY, "Shipment out for delivery");
                }
                break;
            case OUT_FOR_DELIVERY: event(DELIVERED, "Shipment delivered"); break;
            case IN_LOCKER: event(DELIVERED, "Shipment collected from the parcel locker"); break;
            case REFUSED: event(RETURNED, "Shipment returned to sender"); break;
            default: throw new IllegalStateException("Shipment " + code + " is closed");
        }
        return status;
    }

    JsonObject trackData() {
        JsonObject d = new JsonObject();
        d.addProperty("Code", code);
        d.addProperty("CallId", callId);
        d.addProperty("Recipient", recipient);
        d.addProperty("Address", address);
        d.addProperty("Location", status == ORDERED ? "" : status == IN_LOCKER ? locker.get("Name").getAsString() : centreName);
        d.addProperty("TownID", townId);
        d.addProperty("Town", town);
        d.addProperty("Status", status);
        d.addProperty("StatusCode", String.valueOf(status));
        d.addProperty("PckNum", 1);
        d.addProperty("CenterId", centreId);
        d.addProperty("CanDispenser", canDispenser() ? 1 : 0);
        d.addProperty("CanChangeAddress", canChangeAddress() ? 1 : 0);
        d.addProperty("CanReject", canReject() ? 1 : 0);
        JsonArray statuses = new JsonArray();
        for (String[] h : history) {
            JsonObject s = new JsonObject();
            s.addProperty("StatusTime", h[0]);
            s.addProperty("StatusValue", h[1]);
            statuses.add(s);
        }
        d.add("Statuses", statuses);
        return d;
    }

    /** One Pull entry with the current state; CallId only for the user who ordered it. */
    JsonObject pullData(boolean forOwner) {
        String[] last = history.get(history.size() - 1);
        JsonObject d = new JsonObject();
        d.addProperty("Code", code);
        d.addProperty("CallId", forOwner ? callId : 0);
        d.addProperty("Recipient", recipient);
        d.addProperty("Address", address);
        d.addProperty("Town", town);
        d.addProperty("TownID", townId);
        d.addProperty("Status", status);
        d.addProperty("Location", centreId);
        d.addProperty("StatusLine1", last[0]);
        d.addProperty("StatusLine2", last[1]);
        d.addProperty("StatusLine3", status == IN_LOCKER ? lockerDeadline : "");
        return d;
    }
}
