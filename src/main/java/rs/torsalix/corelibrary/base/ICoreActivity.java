/*
 * Lists the initialization steps an activity implements: objects, views, database data, listeners
 * and permissions.
 */
package rs.torsalix.corelibrary.base;

public interface ICoreActivity {
     void initObjects();

     void initViews();

     void initDataFromDB();

     void initListeners();

     void initPermissions();
}
