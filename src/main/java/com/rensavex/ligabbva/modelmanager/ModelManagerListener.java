package com.rensavex.ligabbva.modelmanager;

/**
 * onSuccess receives the raw response String, and onError means the response was null.
 */
public interface ModelManagerListener {
    //Noi xu ly khi tai du lieu ve tu server lap trinh vien custom lai theo nhu cau
    public void onSuccess(Object obj);
    //noi xu ly khi tai du lieu bi loi lap trinh vien custom lai theo nhu cau
    public void onError();
}
