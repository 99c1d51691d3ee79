-- Schema of assets/TorsaLix.sqlite, which DataBaseCreator.createDataBase copies at first start.
-- user_version 13 = DalCore.DB_Version, so no updateSql_from_*_to_*.sql script runs.
-- Column order = the cursor index order of each Dal's getEntityFromCursor (DalCore reads SELECT *).
-- Dates are TEXT 'yyyy-MM-dd HH:mm:ss' UTC (DateConverter.persistDate), so the cleanups compare them as text.
-- Reference tables (Cities .. Shops) start empty; the first GetData sync fills them.
PRAGMA user_version = 13;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE CallContact (Id INTEGER PRIMARY KEY, GuID TEXT, Name TEXT, StreetName TEXT, StreetNumber TEXT,
    TownID INTEGER, Town TEXT, Address2 TEXT, CName TEXT, CPhone TEXT, Email TEXT, BuyOutAccount TEXT,
    Type TEXT, IsDefault INTEGER, Status INTEGER, InsertTime TEXT);
CREATE TABLE Centres (Id INTEGER PRIMARY KEY, Name TEXT, Region TEXT, Address TEXT, TownID INTEGER, Town TEXT,
    Phone TEXT, Latitude REAL, Longitude REAL, Deleted INTEGER);
CREATE TABLE Cities (Id INTEGER PRIMARY KEY, CityName TEXT, GroupId INTEGER, Priority INTEGER, PttNo INTEGER,
    Deleted INTEGER);
CREATE TABLE Dispensers (Id INTEGER PRIMARY KEY, Name TEXT, Address TEXT, Town TEXT, TownId INTEGER,
    WorkingHours TEXT, Latitude TEXT, Longitude TEXT, Deleted INTEGER);
CREATE TABLE Locations (Id INTEGER PRIMARY KEY, Name TEXT, Description TEXT, Address TEXT, Town TEXT, TownId INTEGER,
    WorkingHours TEXT, Phone TEXT, Latitude TEXT, Longitude TEXT, LocationType TEXT, Deleted INTEGER);
CREATE TABLE Shops (Id INTEGER PRIMARY KEY, Name TEXT, Description TEXT, Address TEXT, Town TEXT, TownId INTEGER,
    WorkingHours TEXT, Phone TEXT, Latitude TEXT, Longitude TEXT, LocationType TEXT, Deleted INTEGER);
CREATE TABLE Streets (Id INTEGER PRIMARY KEY, TownID INTEGER, StreetName TEXT, Status INTEGER, Deleted INTEGER);
CREATE TABLE Towns (Id INTEGER PRIMARY KEY, CityId INTEGER, TownName TEXT, PttNo INTEGER, Priority INTEGER,
    DeliveryDays TEXT, Deleted INTEGER);
CREATE TABLE ShipmentTrace (Id INTEGER PRIMARY KEY, CallID INTEGER, Code TEXT, Name TEXT, Address TEXT, Town TEXT,
    Status INTEGER, CustomNote TEXT, Type INTEGER, IsNew INTEGER, StatusPoint INTEGER, StatusLine1 TEXT,
    StatusLine2 TEXT, DispenserTime TEXT, InsertTime TEXT, UpdateTime TEXT);
CREATE TABLE SearchHistory (Id INTEGER PRIMARY KEY, Code TEXT, Name TEXT, Status INTEGER, StatusText TEXT,
    CustomNote TEXT, InsertTime TEXT);
CREATE TABLE SyncData (Id INTEGER PRIMARY KEY, TableName TEXT, UpdateTime TEXT);
CREATE TABLE UserAccount (Id INTEGER PRIMARY KEY, UserID TEXT, Name TEXT, RequestID TEXT, AndroidID TEXT,
    GoogleAccount TEXT, Phone TEXT, Status INTEGER, InsertTime TEXT);
CREATE TABLE Log (Id INTEGER PRIMARY KEY, Time TEXT, Note TEXT);

-- Streets is the one large table: the town-by-street join (DalTown) and the street prefix search
-- (DalStreet, LIKE is case-insensitive, hence NOCASE).
CREATE INDEX IX_Streets_TownID ON Streets (TownID);
CREATE INDEX IX_Streets_StreetName ON Streets (StreetName COLLATE NOCASE);
