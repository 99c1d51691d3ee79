/*
 * Pairs a table name with an update time under an integer id. UpdateTime has no default and stays
 * null until set, while TableName starts empty.
 */
package entities;

import java.util.Date;

import rs.torsalix.corelibrary.entity.IEntity;

public class SyncDataEntity implements IEntity {

    private int Id = 0;
    private String TableName = "";
    private Date UpdateTime;

    @Override
    public int getId() { return Id; }
    @Override
    public void setId(int id) { Id = id; }
    public String getTableName() { return TableName; }
    public void setTableName(String tableName) { TableName = tableName; }
    public Date getUpdateTime() { return UpdateTime; }
    public void setUpdateTime(Date updateTime) { UpdateTime = updateTime; }
}
