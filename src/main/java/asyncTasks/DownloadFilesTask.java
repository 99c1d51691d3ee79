package asyncTasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import helper.DialogBoxHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import rs.torsalix.corelibrary.utils.DisplayUtils;
import rs.torsalix.corelibrary.utils.FileUtils;
import rs.torsalix.userapp.R;

import src.SystemInfo;

/**
 * Syncs the home page images for the screen's aspect ratio and the status icons from the server
 * into the app files directory. A server "filelist" drives each sync, and the outcome is reported
 * through iStartUpTask.
 */
public class DownloadFilesTask extends AsyncTask<Void, Integer, Boolean>
{

    private final StartUpTask.IStartUpTask iStartUpTask;
    private final WeakReference<Context> mWeakContext;
    private String mMessageError = "";
    private static final String FILE_LIST_NAME = "filelist";
    private static final String DOWNLOAD_HP_URL = "https://www.parcel-service.example/files/images/android_hp";
    private static final String DOWNLOAD_SP_URL = "https://www.parcel-service.example/files/images/android_status_icons";

    public DownloadFilesTask(WeakReference<Context> mWeakContext, StartUpTask.IStartUpTask iStartUpTask)
    {
        this.mWeakContext = mWeakContext;
        this.iStartUpTask = iStartUpTask;
    }

    @Override
    protected Boolean doInBackground(Void... voids)
    {
        try
        {
            Context context = this.mWeakContext.get();
            File hpDir = FileUtils.getAppFilesDir(context, "/HomePage");
            File spDir = FileUtils.getAppFilesDir(context, "/DeliveryStatus");
            iStartUpTask.SendCallBackMessage(3, context.getString(R.string.txt_download_pls_wait));
            //provjeravam da li je konekcija dostupna
            SystemInfo systemInfo = SystemInfo.getInstance(context);
            // Either connection type is enough to go on. The thrown message becomes the error
            // shown in onPostExecute.
            if(!systemInfo.isWifiConnected() && !systemInfo.isNetworkConnected())
                throw new IOException(context.getString(R.string.msg_error_no_internet_connection));
            //preuzmi slike
            downloadHomePageImages(context, iStartUpTask, hpDir);
            downloadStatusImages(iStartUpTask, spDir);

        }catch (Exception ex) {
            this.mMessageError = ex.getMessage() != null ? ex.getMessage() : ex.toString();
        }
        // Any helper that sets mMessageError makes the task fail, including one failed file
        // download or size lookup.
        return this.mMessageError == null || this.mMessageError.isEmpty();
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        super.onPostExecute(result);
        if(!result) //prikazi mi poruku ako je doslo do greske
            DialogBoxHelper.showToastLong(this.mWeakContext.get(), this.mMessageError);
        //send message
        this.iStartUpTask.SendCallBackMessage(2, this.mWeakContext.get().getString(R.string.msg_init_completed_success));
        // Always passes true, whatever the result. The error text is the only sign of failure
        // here.
        this.iStartUpTask.StartUpTaskFinish(2, true, this.mMessageError, null);
    }

    /**
     * Preuzmi fajlove za home page
     * @throws IOException
     */
    private void downloadHomePageImages(Context context, StartUpTask.IStartUpTask iStartUpTask, File hpDir) throws IOException
    {
        //dohvati rezoluciju
        int deviceWidth = DisplayUtils.getScreenWidth();
        // The context must be an Activity, or the cast throws and doInBackground catches it.
        int deviceHeight = DisplayUtils.getScreenHeightWithNavigationBar((Activity) context);
        //postavi folder slika za preuzimanje na osnovu dobijene rezolucije
        String imagesForDownloadFolder = getFolderNameByResolution(deviceHeight, deviceWidth);
        //dohvati listu trenutnih fileova
        File[] hpFilesArray = hpDir.listFiles(file -> file.getName().endsWith(".png"));
        List<LocalFile> hpFilesList = new ArrayList<>();
        if(hpFilesArray != null)
        {
            for (var file : hpFilesArray)
            {
                LocalFile localFile = new LocalFile();
                localFile.Name = file.getName();
                localFile.AbsolutePath = file.getAbsolutePath();
                localFile.Size = file.length();
                hpFilesList.add(localFile);
            }
        }
        //dohvati listu fajlova koji se nalaze na serveru
        String remoteImagesFilelistUrl = DOWNLOAD_HP_URL + "/" + imagesForDownloadFolder +  "/" + FILE_LIST_NAME;
        // If the list cannot be fetched, every local home page image is deleted and the default is
        // copied in. Status icons are still synced afterwards, because this returns instead of
        // throwing.
        if(!downloadFile(remoteImagesFilelistUrl, hpDir.getPath(), FILE_LIST_NAME))
        {
            this.mMessageError = "Nije pronađen fajl sa listom za preuzimanje: " + remoteImagesFilelistUrl;
            clearHomePages(context, hpFilesList, hpDir.getPath());
            return;
        }
        //procitaj dobijeni filelist i odradi listu fajlova
        List<ServerFile> serverFiles = new ArrayList<>();
        // Each line is taken as a file name inside the resolution folder. The filelist itself is
        // not a .png, so it never enters the local list.
        for (String line : FileUtils.readFileLines(hpDir.getPath() + "/" + FILE_LIST_NAME))
        {
            //napravi url fajla
            String fileUrl = DOWNLOAD_HP_URL + "/" + imagesForDownloadFolder + "/" + line;
            //dohvati velicinu zeljenog fajla
            ServerFile serverFile = new ServerFile();
            serverFile.Name = line;
            serverFile.Url = fileUrl;
            // This makes one extra request per listed file. The size is 0 when the status is not
            // OK or the request fails, and -1 when the server sends no length.
            serverFile.Size = getServerFileSize(fileUrl);
            //dodaj u listu
            serverFiles.add(serverFile);
        }
        //uporedi liste i vidi sta ima za preuzimanje
        List<ServerFile> serverFilesForDownload = getFilesForHPDownload(hpFilesList, serverFiles);
        if(!serverFilesForDownload.isEmpty())
        {
            //pokretni proces preuzimanja
            iStartUpTask.setMaxValue(serverFilesForDownload.size());

            int downloadedFiles = 0;
            for (ServerFile serverFile : serverFilesForDownload)
            {
                // The return value is ignored. A failed download only shows up through
                // mMessageError.
                downloadFile(serverFile.Url, hpDir.getPath(), serverFile.Name);
                downloadedFiles += 1;
                iStartUpTask.setProgressValue(downloadedFiles);
            }
        }
        //napravi listu imena fajlova sa servera i vidi sta treba izbrisati
        List<String> serverFileNames = serverFiles.stream()
                .map(x -> x.Name)
                .collect(Collectors.toList());
        // Uses the list taken before downloading, so files fetched just now are never deleted
        // here. Only local files whose names are missing from the server list are removed.
        for (var localFile : hpFilesList)
        {
            String foundServerFileName = serverFileNames.stream()
                    .filter(x -> x.equals(localFile.Name))
                    .findFirst().orElse(null);
            //ako fajl ne postoji na serveru, obrisi ga
            if(foundServerFileName == null)
            {
                File fileForDelete = new File(localFile.AbsolutePath);
                if(!fileForDelete.delete()) //ako se ne obrise, ostavi ga takvog
                {
                    Log.d("rs.torsalix.userapp", String.format("Neupešno brisanje fajla: %s", localFile.AbsolutePath));
                }
            }
        }

        //ako nema niti jedne slike, kopiraj defaultnu sliku
        File[] newImages = hpDir.listFiles(file -> file.getName().endsWith(".png"));
        // Runs after downloads and deletions. When no .png is left, the error note is appended and
        // the bundled default is saved as Home.png.
        if((newImages == null || newImages.length == 0))
        {
            this.mMessageError += "\n" + context.getString(R.string.msg_init_error);
            //sacuvaj assets home page image
            copyImage(hpDir.getPath(), context);
        }

    }

    /**
     * Preuzmi ikone statusa
     */
    private void downloadStatusImages(StartUpTask.IStartUpTask iStartUpTask, File spDir) throws IOException
    {
        File[] spFilesArray = spDir.listFiles(file -> file.getName().endsWith(".png"));
        List<LocalFile> spFilesList = new ArrayList<>();
        if(spFilesArray != null)
        {
            for (var file : spFilesArray)
            {
                LocalFile localFile = new LocalFile();
                localFile.Name = file.getName();
                localFile.AbsolutePath = file.getAbsolutePath();
                localFile.Size = file.length();
                spFilesList.add(localFile);
            }
        }
        //dohvati listu fajlova koji se nalaze na serveru
        String remoteImagesFilelistUrl = DOWNLOAD_SP_URL + "/" + FILE_LIST_NAME;
        if(!downloadFile(remoteImagesFilelistUrl, spDir.getPath(), FILE_LIST_NAME))
        {
            this.mMessageError = "Nije pronađen fajl sa listom za preuzimanje: " + remoteImagesFilelistUrl;
            return;
        }
        //procitaj dobijeni filelist i odradi listu fajlova
        List<ServerFile> serverFiles = new ArrayList<>();
        for (String line : FileUtils.readFileLines(spDir.getPath() + "/" + FILE_LIST_NAME))
        {
            //napravi url fajla
            String fileUrl = DOWNLOAD_SP_URL + "/" + line;
            //velicina se ne provjerava
            ServerFile serverFile = new ServerFile();
            serverFile.Name = line;
            serverFile.Url = fileUrl;
            // Status icons are matched by name only. An existing icon is never downloaded again,
            // even if the server copy changed.
            serverFile.Size = 0;
            //dodaj u listu
            serverFiles.add(serverFile);
        }
        //uporedi liste i vidi sta ima za preuzimanje
        List<ServerFile> serverFilesForDownload = getFilesForSPDownload(spFilesList, serverFiles);
        if(!serverFilesForDownload.isEmpty())
        {
            //pokretni proces preuzimanja
            iStartUpTask.setMaxValue(serverFilesForDownload.size());
            // Resets progress, which the home page loop may have left at its maximum.
            iStartUpTask.setProgressValue(0);
            int downloadedFiles = 0;
            for (ServerFile serverFile : serverFilesForDownload)
            {
                downloadFile(serverFile.Url, spDir.getPath(), serverFile.Name);
                downloadedFiles += 1;
                iStartUpTask.setProgressValue(downloadedFiles);
            }
        }
    }

    /**
     * metoda preuzmi fajl sa zadate lokacije
     */
    private boolean downloadFile(String url, String downloadDirPath, String savedFileName)
    {
        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;
        Path tempPath = null;

        try
        {
            // Rejects names that escape the directory or resolve to it. For example, "../x.png" or
            // "" makes the target fall outside dirPath or equal it.
            Path dirPath = Paths.get(downloadDirPath).toAbsolutePath().normalize();
            Path targetPath = dirPath.resolve(savedFileName).normalize();
            if (!targetPath.startsWith(dirPath) || targetPath.equals(dirPath))
                throw new IOException("Invalid file name: " + savedFileName);
            URL urlObj = new URL(url);
            connection = (HttpURLConnection) urlObj.openConnection();
            // This connection is used only for the status check. The body is read through a second
            // request from urlObj.openStream().
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
            {
                // A non-OK status becomes the task error, so the whole task reports failure.
                this.mMessageError = "Server returned HTTP " + connection.getResponseCode()
                        + ". " + connection.getResponseMessage();
                return false;
            }
            //napravi dir
            FileUtils.createDir(downloadDirPath);
            input = new BufferedInputStream(urlObj.openStream());
            // Writes to a temporary file and replaces an existing file of the same name only
            // after the whole body has been read.
            tempPath = targetPath.resolveSibling(targetPath.getFileName() + ".part");
            output = Files.newOutputStream(tempPath);
            byte data[] = new byte[4096];
            int count;
            while ((count = input.read(data)) != -1)
                output.write(data, 0, count);
            output.close();
            output = null;
            Files.move(tempPath, targetPath, StandardCopyOption.REPLACE_EXISTING);
            return true;
        }
        catch (Exception ex)
        {
            Log.e("rs.torsalix.userapp", String.valueOf(ex.getMessage()), ex);
            this.mMessageError = ex.getMessage() != null ? ex.getMessage() : ex.toString();
            return false;
        }
        finally
        {
            try
            {
                // Output is flushed and closed before the input and the connection. Close failures
                // are only logged.
                if (output != null)
                {
                    output.flush();
                    output.close();
                }
                if (input != null)
                    input.close();
                if (tempPath != null)
                    Files.deleteIfExists(tempPath);
                if (connection != null)
                    connection.disconnect();
            }
            catch (IOException ex)
            {
                Log.e("rs.torsalix.userapp", String.valueOf(ex.getMessage()), ex);
            }
        }
    }

    /**
     * dohvati velicinu server fajla
     */
    private int getServerFileSize(String url)
    {
        HttpURLConnection connection = null;
        try
        {
            URL urlObj = new URL(url);
            connection = (HttpURLConnection) urlObj.openConnection();
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return 0;
            // This is an int and is -1 when the length is unknown. Any value other than the local
            // length triggers a new download.
            return connection.getContentLength();
        }
        catch (Exception ex)
        {
            Log.e("rs.torsalix.userapp", String.valueOf(ex.getMessage()), ex);
            this.mMessageError = ex.getMessage() != null ? ex.getMessage() : ex.toString();
            return 0;
        }
        finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * metoda daj mi folder za preuzimanje
     */
    private String getFolderNameByResolution(int deviceHeight, int deviceWidth)
    {
        //dobavi odnos
        BigDecimal resolution = new BigDecimal(deviceHeight)
                .divide(new BigDecimal(deviceWidth), 10, RoundingMode.HALF_UP);
        //odnos 19.5:9
        BigDecimal r1 = new BigDecimal("19.5")
                .divide(new BigDecimal("9"), 10, RoundingMode.HALF_UP);

        BigDecimal r2 = new BigDecimal("5")
                .divide(new BigDecimal("3"), 10, RoundingMode.HALF_UP);


        BigDecimal r3 = new BigDecimal("16")
                .divide(new BigDecimal("9"), 10, RoundingMode.HALF_UP);

        // Needs an exact match. All values share scale 10, so equals compares the digits only.
        // Every other ratio, including 1920x1080 (1.7777777778), falls back to "16-9".
        return resolution.equals(r1) ? "195-9"
                : resolution.equals(r2) ? "5-3": "16-9";
    }

    /**
     * metoda izbrisi dobavljene slike i sacuvaj defaultnu
     */
    private void clearHomePages(Context context, List<LocalFile> fileList, String hpPath)
    {
        //izbrise prethodne slike i kopija asset
        for (LocalFile fileObj : fileList)
        {
            // Deletes every previously listed image, whether or not a newer one exists.
            File prevImage = new File(fileObj.AbsolutePath);
            if(!prevImage.delete()) //ako se ne obrise, ostavi ga takvog
            {
                Log.d("rs.torsalix.userapp", String.format("Neupešno brisanje fajla: %s", fileObj.AbsolutePath));
            }
        }
        //copy default image
        copyImage(hpPath, context);
    }

    /**
     * metoda kopira default image ako se ni jedna ne preuzme
     */
    private boolean copyImage(String hpPath, Context context)
    {
        try
        {
            //defaltna slika u assets folderu
            String assetsImage = "default_home_page.png";
            //naprvim dir ako vec ne postoji
            FileUtils.createDir(hpPath);
            //definisi putanju slike
            String savedFilePath = hpPath + "/Home.png";
            //saviraj fajl iz assets foldera
            FileUtils.copyFile(context.getAssets().open(assetsImage), savedFilePath);
            return true;
        }
        catch (IOException ex)
        {
            Log.e("rs.torsalix.userapp", "DownloadFilesTask. copyImage: " + ex.getMessage());
            // Appends rather than replaces, so an earlier error text is kept.
            this.mMessageError += "\n" + ex.getMessage();
            return false;
        }
    }

    /**
     * metoda koja na osnovu postoječih fajlova i fajlova na serveru,
     * sklapa konačnu listu za preuzimanje
     */
    private List<ServerFile> getFilesForHPDownload(List<LocalFile> localFiles, List<ServerFile> serverFiles)
    {
        // Both lists null gives null. An empty local list gives the whole server list. Otherwise
        // the result holds new names plus same-name files whose size differs.
        List<ServerFile> result = new ArrayList<>();

        //ako nema nijedne liste
        if(localFiles == null && serverFiles == null)
            return null; //nije bilo fajlova

        //ako je lokalna lista prazna, onda uzmi listu sa servera
        if(localFiles == null || localFiles.isEmpty())
            return serverFiles;

        //provjera za preuzimanje
        serverFiles.forEach(server ->
        {
            LocalFile localResult = localFiles.stream()
                    .filter( local -> local.Name.equals(server.Name))
                    .findFirst().orElse(null);
            if(localResult == null) //nije na lokalu, preuzmi
                result.add(server);
        });
        //provjera promijenjenih fajlova
        localFiles.forEach(local ->
        {
            // A size lookup that returned 0 or -1 always differs from the local length, so that
            // file is fetched again. A name cannot be added by both passes, since the first pass
            // takes only names missing locally.
            ServerFile serverResult = serverFiles.stream()
                    .filter( server -> server.Name.equals(local.Name) && server.Size != local.Size)
                    .findFirst().orElse(null);
            if(serverResult != null) //postoji fajl, ali ima razlicitu velicinu, preuzmi kao svezu
                result.add(serverResult);
        });
        return result;
    }

    /**
     * metoda koja na osnovu postoječih fajlova i fajlova na serveru,
     * sklapa konačnu listu za preuzimanje
     */
    private List<ServerFile> getFilesForSPDownload(List<LocalFile> localFiles, List<ServerFile> serverFiles)
    {
        // Name-only comparison. Sizes are not considered.
        List<ServerFile> result = new ArrayList<>();

        //ako nema nijedne liste
        if(localFiles == null && serverFiles == null)
            return null; //nije bilo fajlova

        //ako je lokalna lista prazna, onda uzmi listu sa servera
        if(localFiles == null || localFiles.isEmpty())
            return serverFiles;

        //provjera za preuzimanje
        serverFiles.forEach(x ->
        {
            LocalFile localResult = localFiles.stream()
                    .filter( y -> y.Name.equals(x.Name))
                    .findFirst().orElse(null);
            if(localResult == null) //nije na lokalu, preuzmi
                result.add(x);
        });
        return result;
    }

    //region CLASSES
    /**
     * klasa za lokalni fajl
     */
    private static class LocalFile
    {
        public String Name;
        public String AbsolutePath;
        /**
         * Length in bytes of the file on disk.
         */
        public long Size;
    }
    /**
     * klasa serverski fajl
     */
    private static class ServerFile
    {
        public String Name;
        public String Url;
        /**
         * Content length from the server, 0 for status icons, or 0/-1 when unknown.
         */
        public long Size;
    }
    //endregion
}
