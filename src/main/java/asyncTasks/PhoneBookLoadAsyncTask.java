/*
 * Reads the device's contacts into a list of PhoneContactEntity objects on a background thread and
 * hands that list to the caller through IAsyncTaskWithResult. onPreExecute shows a spinner.
 * doInBackground walks the Contacts table in display-name order and, for each contact, queries its
 * Data rows and fills the entity by MIME type, caching any photo as a PNG in the cache directory.
 * onPostExecute dismisses the spinner and delivers the list in an Intent extra, while onCancelled
 * reports code 2 instead. mPersonList is built on the worker thread and read only after it
 * finishes.
 */
package asyncTasks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import entities.PhoneContactEntity;

import enums.TaskCodes;

import helper.DialogBoxHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rs.torsalix.corelibrary.base.IAsyncTaskWithResult;
import rs.torsalix.corelibrary.controls.DexProgressBar;
import rs.torsalix.corelibrary.enums.ResultCode;
import rs.torsalix.userapp.R;

public class PhoneBookLoadAsyncTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Held weakly so the running task does not keep the context alive; each callback calls get()
     * again rather than caching the context.
     */
    private final WeakReference<Context> mWeakContext;
    private final IAsyncTaskWithResult iAsyncTaskWithResult;
    private DexProgressBar mProgressDialog;
    /**
     * Created fresh in doInBackground and read in onPostExecute; it only receives contacts whose
     * display name is non-null.
     */
    private ArrayList<PhoneContactEntity> mPersonList;


    public PhoneBookLoadAsyncTask(WeakReference<Context> context, @NonNull IAsyncTaskWithResult mainTaskObject) {
        this.mWeakContext = context;
        this.iAsyncTaskWithResult = mainTaskObject;
    }

    @Override
    protected void onPreExecute() {
        Context context = mWeakContext.get();
        // The task itself is passed to the progress helper along with the title and message
        // strings.
        mProgressDialog = DialogBoxHelper.displayProgressBarSpinner(context, context.getString(R.string.txt_import_phonebook),
                context.getString(R.string.txt_operation_please_wait), this);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Context context = mWeakContext.get();
        Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;
        mPersonList = new ArrayList<>();
        // Requests all columns and sorts by DISPLAY_NAME ascending, so the delivered list keeps
        // name order.
        Cursor cursor = context.getContentResolver().query(
                contactsUri, null, null, null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC ");

        // With no contacts the loop is skipped, the cursor is closed and an empty list is
        // delivered as RESULT_OK.
        if (cursor.moveToFirst()) {
            do {
                long contact_id = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Uri dataUri = ContactsContract.Data.CONTENT_URI;
                // One Data row exists per detail (phone, e-mail, address, photo and so on),
                // selected by the numeric contact id concatenated into the selection.
                Cursor dataCursor = context.getContentResolver().query(dataUri, null,
                        ContactsContract.Data.CONTACT_ID + "=" + contact_id, null, null);
                PhoneContactEntity person = new PhoneContactEntity();
                // The long _ID is narrowed to int for the entity.
                person.setId((int) contact_id);
                // A contact with no Data rows is dropped; continue inside the do-while jumps to
                // the loop condition, so the outer cursor still advances.
                if (!dataCursor.moveToFirst()) {
                    dataCursor.close();
                    continue;
                }

                // Data rows carry the owning contact's DISPLAY_NAME, so the first row is enough to
                // name the person.
                person.setDisplayName(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));

                // Each row has exactly one MIMETYPE, so at most one branch below fills fields per
                // row. A later row of the same kind overwrites an earlier one: two mobile numbers
                // leave only the last one read.
                do {
                    if (dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.Data.MIMETYPE)).equals(ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)) {
                        person.setNickName(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.NAME)));
                    }
                    if (dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.Data.MIMETYPE)).equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
                        int phoneType = dataCursor.getInt(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        // Only work, mobile and home numbers are kept; other phone types are
                        // ignored.
                        switch (phoneType) {
                            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                                person.setWorkPhone(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                person.setMobilePhone(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                person.setHomePhone(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                                break;
                        }
                    }
                    if (dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.Data.MIMETYPE)).equals(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)) {
                        int emailType = dataCursor.getInt(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                        switch (emailType) {
                            case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
                                person.setHomeEmail(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)));
                                break;
                            case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                                person.setWorkEmail(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)));
                                break;
                        }
                    }
                    if (dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.Data.MIMETYPE)).equals(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)) {
                        person.setCompanyName(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY)));
                        person.setTitle(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE)));
                    }
                    if (dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.Data.MIMETYPE)).equals(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)) {
                        // Email.TYPE and StructuredPostal.TYPE name the same "data2" column, so
                        // this reads the postal type; only home and work addresses are kept.
                        switch (dataCursor.getInt(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE))) {
                            case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME:
                                person.setHomeAddress(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET)));
                                person.setHomeTown(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY)));
                                person.setHomePostalCode(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE)));
                                break;
                            case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK:
                                person.setWorkAddress(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET)));
                                person.setWorkTown(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY)));
                                person.setWorkPostalCode(dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE)));
                                break;
                        }
                    }
                    if (dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.Data.MIMETYPE)).equals(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)) {
                        byte[] photoByteArray = dataCursor.getBlob(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));
                        if (photoByteArray != null) {
                            // One cache file per contact id, e.g. contact 42 maps to
                            // cacheDir/wpta_42.png. An existing file is reused and not rewritten,
                            // so the photo is only encoded the first time it is seen.
                            String fileName = context.getCacheDir().getPath() + "/wpta_" + contact_id + ".png";
                            // decodeByteArray yields null for bytes it cannot decode; the compress
                            // call below then throws inside the try, and the catch removes the
                            // file.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(photoByteArray, 0, photoByteArray.length);
                            File photoFile = new File(fileName);
                            if (!photoFile.exists()) {
                                FileOutputStream fos = null;
                                try {
                                    fos = new FileOutputStream(photoFile);
                                    // PNG is lossless, so the quality argument 100 has no effect
                                    // on the output.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                    fos.flush();
                                    fos.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    // Removes a partly written file so the exists check below does
                                    // not attach it, and a later run tries again.
                                    photoFile.delete();
                                }
                            }
                            // Covers both a file written just now and one left by an earlier run.
                            if (photoFile.exists())
                                person.setPhotoPath(photoFile.getPath());
                        }
                    }
                }
                while (dataCursor.moveToNext() && !isCancelled());
                dataCursor.close();
                // Contacts without a display name are left out of the result.
                if (person.getDisplayName() != null) {
                    mPersonList.add(person);
                }
            } while (cursor.moveToNext() && !isCancelled());
        }
        cursor.close();
        // Always true; onPostExecute does not look at the value.
        return true;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Fires instead of onPostExecute when the task is cancelled; the caller receives code 2,
        // the cancel message and no Intent.
        String message = mWeakContext.get().getString(R.string.msg_operation_canceled);
        iAsyncTaskWithResult.onAsyncTaskFinish(TaskCodes.PHONE_BOOK_IMPORT, 2, message, null);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Null when onPreExecute did not produce a spinner.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();

        Intent intent = new Intent();
        // An ArrayList matches the Serializable overload of putExtra, so the receiver reads
        // "PersonList" as a serializable extra.
        intent.putExtra("PersonList", mPersonList);
        iAsyncTaskWithResult.onAsyncTaskFinish(TaskCodes.PHONE_BOOK_IMPORT, ResultCode.RESULT_OK, "", intent);
    }
}
