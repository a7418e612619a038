/*
 * Pairs a space-type id with a Bitmap photo; there is no empty constructor, so both values are
 * given when the object is made.
 */
package com.quatevan.paxiaitgoretail_12.Entities.Local;

import android.graphics.Bitmap;

public class PictureSpaceType {

    int _SpaceTypeId;
    Bitmap _Photo;

    public PictureSpaceType(int _SpaceTypeId, Bitmap _Photo)
    {
        this._SpaceTypeId = _SpaceTypeId;
        this._Photo = _Photo;
    }

    //region PROPIETIES

    public int get_SpaceTypeId() {
        return _SpaceTypeId;
    }

    public void set_SpaceTypeId(int _SpaceTypeId) {
        this._SpaceTypeId = _SpaceTypeId;
    }

    public Bitmap get_Photo() {
        return _Photo;
    }

    public void set_Photo(Bitmap _Photo) {
        this._Photo = _Photo;
    }

    //endregion
}
