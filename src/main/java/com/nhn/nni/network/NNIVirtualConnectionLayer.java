/*
 * Maps integer status codes to a boolean and drives retry policy for lookup connections. Apart
 * from 6, the codes it handles are ones NNISocketChannel fires. Failures (-1, 4) schedule a retry
 * alarm while in lookup state; otherwise they restart the service when the controller's lookup
 * counter is exactly seven. Each lookup connect (8) raises a local counter, and every event past
 * seven tells the controller.
 */
package com.nhn.nni.network;

import com.nhn.nni.Logger;

public class NNIVirtualConnectionLayer
{
    private static NNIVirtualConnectionLayer instance;
    public static NNIVirtualConnectionLayer getInstance()
    {
        if(instance == null) {
           instance = new NNIVirtualConnectionLayer();
        }
        return instance;
    }

    private NNIVirtualConnectionLayer()
    {

    }

    /**
     * Compared with == against the controller's counter and with > against the local one.
     */
    private final static int MAX_LOOKUP_RETRY_COUNT = 7;
    private int lookupRetryCount = 0;

    public boolean process(int event)
    {
        boolean process = true;
        switch(event)
        {
            case 0:
                process = false;
                break;

            case -1:
            case 4:
                // lookup 상태면 재접속 알람을 설정한다.
                if(NNIConnectedData.getInstance().isLookup() == true) {
                    Logger.i("NniVirtualConnectionLayer.process() virtual conn layer retry");
                    process = true;
                    NNINetworkController.getInstance().setRetryConnectAlarmManager();
                }
                else
                {
                    process = false;
                    if(NNINetworkController.getInstance().mLookupRetryCount.get() == MAX_LOOKUP_RETRY_COUNT) {
                        Logger.i("NNIVirtualConnectionLayer.process() virtual conn layer refuse lookup retry count over");
                        NNINetworkController.getInstance().restartService();
                    }
                }
                break;

            case 2:
            case 3:
                process = true;
                break;

            case 5:
                process = false;
                break;

            case 6:
                break;

            case 8:
                Logger.i("NPushVirtualConnectionLayer.process() lookup retry Count : " + lookupRetryCount);
                lookupRetryCount++;
                process = true;
                // The local counter is not reset here, so the 8th and every later code-8 event
                // each call onLookupRetryConnectOver.
                if(lookupRetryCount > MAX_LOOKUP_RETRY_COUNT) {
                    Logger.i("NPushVirtualConnectionLayer.process(): lookupRetryCount retry over");
                    NNINetworkController.getInstance().onLookupRetryConnectOver();
                }
                break;

            default:
                break;
        }
        return process;
    }

    public void resetLookupRetryCount() {
        lookupRetryCount = 0;
    }
}
