/*
 * Generic contract for the SQLite repositories: single and bulk inserts that return a success
 * flag, lookup by id, listing, update, removal, and access to the last row and its id.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import java.util.List;

public interface IRepository_SqlLite<T>
{
    public Boolean Insert(T entity) throws Exception;

    public Boolean InsertAll(List<T> listEntity) throws Exception;

    public T GetById(int id) throws Exception;

    public List<T> GetAll() throws Exception;

    public Boolean update(T entity) throws Exception;

    public Boolean Remove(T entity) throws Exception;

    public T GetLast() throws Exception;

    public int GetLastId() throws Exception;
}
