// Stand-in for Google Play services' SMS retriever (not available on this host): the client.
package com.google.android.gms.auth.api.phone;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    SmsRetrieverClient() {
    }

    /** Starts at once; the SMS then comes as the broadcast the host sends (see SmsRetriever). */
    @NonNull
    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
