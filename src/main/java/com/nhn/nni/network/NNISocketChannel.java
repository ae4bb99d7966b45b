/*
 * Manages one non-blocking TCP SocketChannel and its Selector, both held in static fields, which
 * connect either to the lookup server (type 0) or the NPush server (type 1). connectNPushServer
 * opens the channel and queues an optional first packet in AesBufferPool. run() then drives
 * peekChannelEventLoop, which finishes the connect, writes the queued send buffer, and on each
 * readable event calls routePackets. routePackets reads bytes into the pool and passes the decoded
 * JSON packets to the ReceivedPacket handler. Status changes are kept as integer codes and
 * forwarded to the NetworkStatusChanged handler. The I/O helpers are synchronized on the
 * singleton, while the event loop itself is not.
 */
package com.nhn.nni.network;

import com.nhn.nni.Logger;
import com.nhn.nni.NNIConstant;
import com.nhn.nni.library.AesBufferPool;
import com.nhn.nni.library.AesPacket;
import com.nhn.nni.library.JsonTranslator;
import com.nhn.nni.library.PermissionManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NNISocketChannel implements Runnable
{
    private static SocketChannel npushSocketChannel;
    private static Selector channelSelector;
    /**
     * readChannel sets this to false when the peer disconnects. The event loop resets it to true
     * and then tears the connection down.
     */
    private static boolean isConnect = true;

    /**
     * Chooses which "connected" status the event loop fires once the connect completes: 8 for type
     * 0 and 2 for type 1.
     */
    private static int connectServerType;

    /**
     * The last status code passed to fireNetworkStatusChanged. The reset methods also assign it
     * directly.
     */
    private static int networkStatus;

    private ReceivedPacket receivedPacketHandler;
    private NetworkStatusChanged networkStatusChangedHandler;

    private PermissionManager.WakeLockWrapper mWakeLock = null;

    private static NNISocketChannel instance;

    private NNISocketChannel()
    {

    }

    /**
     * Lazy and unsynchronized. The first call fires status 0 while no handler is set yet, so that
     * status is only recorded. The wake lock is taken from the controller's service context, so
     * the controller must already hold one.
     */
    public static NNISocketChannel getInstance()
    {
        if(instance == null) {
            instance = new NNISocketChannel();
            instance.fireNetworkStatusChanged(0);
            instance.mWakeLock = PermissionManager.WakeLockWrapper.getInstance(NNINetworkController.getInstance().getServiceContext());
        }
        return instance;
    }

    /**
     * 전송할 TCP Packet을 버퍼 풀에 추가한다.
     * @param packet 전송할 packet
     * @return 추가 성공 여부
     * @throws IOException
     */
    synchronized boolean addBufferPool(JSONObject packet) throws IOException
    {
        // Packets are refused while no socket is open, which makes sendRequestPacket return -2.
        if(npushSocketChannel == null) {
            return false;
        }

        if(packet == null) {
            return false;
        }

        // A packet that the translator cannot turn into bytes is refused.
        final byte[] jsonBytes = JsonTranslator.toBytes(packet);
        if(jsonBytes == null) {
            return false;
        }

        return addBufferPool(jsonBytes);
    }

    /**
     * Skips the socket check. The bytes are framed by the shared AesPacket instance and appended
     * to the send queue, and this always returns true unless framing throws.
     */
    synchronized boolean addBufferPool(byte[] jsonBytes) throws IOException
    {
        AesPacket sendPacket = AesPacket.getInstance();
        sendPacket.createPacket(jsonBytes);
        byte[] sb = sendPacket.getPacketBytes();
        AesBufferPool.getInstance().addSendBuffer(sb);
        return true;
    }

    /**
     * NPush 소켓을 닫는다.
     * @throws Exception
     */
    public synchronized void closeNPushSocket() throws Exception
    {
        // These resets come before the null check, so every call clears the key flag and both
        // cached server addresses even when no socket is open.
        AesPacket.getInstance().setAesSecretKey(false);
        NNIConstant.nPushServerAddress = null;
        NNIConstant.lookupServerAddress = null;

        if(npushSocketChannel == null) {
            return;
        }

        Logger.d(NNISocketChannel.class.getSimpleName() + ".closeNPushSocket()");
        npushSocketChannel.close();
        npushSocketChannel = null;

        // wakeup lets a thread blocked in select() return before the selector is closed.
        if(channelSelector != null) {
            channelSelector.wakeup();
            channelSelector.close();
        }
        channelSelector = null;
    }

    /**
     * LookupServer 또는 NPushServer에 연결한다.
     * @param connectServerType Lookup(0)/NPush(1) Server
     * @param packet packet(null or requestConnectNPush)
     * @return 0 success, -1 fail
     * @throws IOException
     */
    public synchronized int connectNPushServer(int connectServerType, JSONObject packet) throws IOException, Exception
    {
        try {
            fireNetworkStatusChanged(5);

            NNISocketChannel.connectServerType = connectServerType;

            //IPV6 미사용 Flag 설정됨
            System.setProperty("java.net.preferIPv6Addresses", "false");
            // Drops buffers left from a previous connection so they are not written to the new
            // socket.
            AesBufferPool.getInstance().clearBufferPool();

            InetSocketAddress inetSockAddr = null;
            String userMessage;
            switch (connectServerType) {
                case 0:
                    inetSockAddr = NNIConstant.getLookupServerHost();
                    userMessage = String.format("REQ_LOOKUP_CONNECT ip:%s, port:%d", inetSockAddr.getHostName(), inetSockAddr.getPort());
                    break;
                case 1:
                    // For NPush, a missing server address fails with -1 before any channel is
                    // opened.
                    inetSockAddr = NNIConstant.getServerHost();
                    if (inetSockAddr == null) {
                        return -1;
                    }
                    userMessage = String.format("REQ_NPUSH_CONNECT ip:%s, port:%d", inetSockAddr.getHostName(), inetSockAddr.getPort());
                    break;
                default:
                    return -1;
            }

            Logger.d(userMessage);

            channelSelector = Selector.open();

            npushSocketChannel = SocketChannel.open();
            npushSocketChannel.socket().setKeepAlive(true);
            npushSocketChannel.configureBlocking(false);
            // The channel registers for both connect and read. Connect completion and the first
            // write happen later, in the event loop.
            int interestSep = SelectionKey.OP_CONNECT;
            interestSep |= SelectionKey.OP_READ;
            npushSocketChannel.register(channelSelector, interestSep);
            // Because the channel is non-blocking, connect usually returns before the connection
            // is established. finishConnect is called in peekChannelEventLoop.
            npushSocketChannel.connect(inetSockAddr);

            // The first packet is only queued here, not written. Returns 0 when there is no packet
            // or it was queued, and -1 when queuing was refused.
            return (packet == null || addBufferPool(packet)) ? 0 : -1;
        }
        catch (UnresolvedAddressException ue) {
            Logger.e(ue);
            closeNPushSocket();
            NNIConstant.nPushServerAddress = null;
            NNIConstant.lookupServerAddress = null;
            fireNetworkStatusChanged(-1);
            return -1;
        }
        catch (Exception e) {
            closeNPushSocket();
            Logger.e("connectNPushServer exception!!", e);
            fireNetworkStatusChanged(-1);
        }
        return -1;
    }

    public void disconnectNPushServer() throws Exception
    {
        Logger.d(NNISocketChannel.class.getSimpleName() + ".disconnectNPushServer() ConnectServerType : " + connectServerType);
        // Status 3 is fired before the socket closes, so the handler sees it while the channel
        // still exists.
        fireNetworkStatusChanged(3);
        closeNPushSocket();
    }

    /**
     * The handler runs synchronously on the caller's thread, which may be the event-loop thread.
     */
    void fireNetworkStatusChanged(int networkStatus)
    {
        NNISocketChannel.networkStatus = networkStatus;
        Logger.d("fireNetworkStatusChanged = " + networkStatus);
        if(networkStatusChangedHandler != null) {
            networkStatusChangedHandler.onNetworkStatusChanged(NNISocketChannel.networkStatus);
        }
    }

    public int getCurrentNetworkStatus()
    {
        return networkStatus;
    }

    /**
     * The loop ends on controller shutdown, when the channel or selector is null, when select
     * returns 0 (as it does after a wakeup from closeNPushSocket), or on any exception. An
     * exception closes the socket and fires -1.
     */
    public void peekChannelEventLoop() throws IOException, Exception
    {
        Logger.d("peekChannelEventLoop thread start " + (NNINetworkController.getInstance().isShutdown() != true));
        while(NNINetworkController.getInstance().isShutdown() != true)
        {
            try {
                if(channelSelector == null || npushSocketChannel == null) {
                    Logger.d("peekChannelEventLoop thread end");
                    break;
                }

                int selectCount = channelSelector.select();
                if(selectCount == 0) {
                    Logger.d("peekChannelEventLoop thread end by selectCount == 0");
                    break;
                }

                Iterator<SelectionKey> it = channelSelector.selectedKeys().iterator();

                while (it.hasNext())
                {
                    SelectionKey key = it.next();
                    // The key is removed from the selected set so the next select does not report
                    // it again.
                    it.remove();

                    // Check what event is available and deal with it
                    if (key.isConnectable() && key.isValid()) {
                        if(npushSocketChannel != null) {
                            if(npushSocketChannel.isConnectionPending()) {
                                npushSocketChannel.finishConnect();
                            }
                        }
                        // OP_CONNECT is cleared so select does not keep reporting it. The packet
                        // queued by connectNPushServer is then written.
                        key.interestOps(key.interestOps() & ~SelectionKey.OP_CONNECT);
                        writeChannel(AesBufferPool.getInstance().getSendBuffer());

                        String userMessage;
                        switch (connectServerType) {
                            case 0:
                                fireNetworkStatusChanged(8);
                                userMessage = "peekChannelEventLoop NETWORK_STATUS_CONNECTED_LOOKUP, REQ_LOOKUP_CONNECT";
                                Logger.d(userMessage);
                                break;
                            case 1:
                                fireNetworkStatusChanged(2);
                                userMessage = "peekChannelEventLoop NETWORK_STATUS_CONNECTED_NPUSH, REQ_NPUSH_CONNECT";
                                Logger.d(userMessage);
                                break;
                        }
                    }

                    if (key.isReadable() && key.isValid()) {
                        // The reference count is raised before acquire and rolled back if acquire
                        // fails, so it counts only held locks. Each lock is bounded to 1500 ms.
                        NNIConstant.wakeLockRefCount.incrementAndGet();
                        if(mWakeLock.acquire(1500L/*millis*/) == false) {
                            NNIConstant.wakeLockRefCount.decrementAndGet();
                        }

                        routePackets();
                        // The thrown exception reaches the catch below, which closes the socket
                        // and fires -1.
                        if(isConnect == false) {
                            Logger.d("npushSocketChennel.isConnected() : false, peekChannelEventLoop end");
                            isConnect = true;
                            throw new Exception();
                        }
                    }
                }
            }
            catch (Exception e) {
                closeNPushSocket();
                Logger.e("peekChannelEventLoop exception", e);
                fireNetworkStatusChanged(-1);
                break;
            }
        }
    }

    /**
     * Reads into a 4096-byte buffer until a read returns 0 or less, and copies each chunk into the
     * receive pool. For example, reads of 4096 and then 1904 bytes, followed by 0, add two receive
     * buffers and return true.
     */
    synchronized boolean readChannel() throws IOException
    {
        if(npushSocketChannel == null) {
            return false;
        }

        AesBufferPool aesBufferPool = AesBufferPool.getInstance();

        ByteBuffer dst = ByteBuffer.allocate(4096);
        // A channel that is not yet connected is treated like a disconnect, through isConnect.
        if(npushSocketChannel.isConnected() == false)
        {
            Logger.d("NniSocketChannel.readChannel(): npushSocketChannel.isConnected() = false");
            isConnect = false;
            return false;
        }

        int result = npushSocketChannel.read(dst);

        // 0 means no data and returns false. -1 means end of stream, which flags the disconnect
        // and returns false.
        switch(result){
            case 0:
                //data not available
                return false;
            case -1:
                // end of stream
                String printMessage = String.format("NniSocketChannel.readChannel(): reason %d disconnected.", result);
                Logger.i(printMessage);
                isConnect = false;
                return false;
            default:
                while(result > 0)
                {
                    // The copy is sized by position(), so only the bytes just read are passed on
                    // before the buffer is cleared for the next read.
                    byte[] readbuf = new byte[dst.position()];
                    dst.flip();
                    dst.get(readbuf);
                    dst.clear();
                    aesBufferPool.addRecvBuffer(readbuf);
                    try {
                        result = npushSocketChannel.read(dst);
                    }
                    catch (Exception e) {
                        Logger.e("NniSocketChannel.readChannel(): readchannel failed!!", e);
                        // Returns true so that the chunks already pooled are still routed.
                        return true;
                    }
                }
        }
        return true;
    }

    public void refuseNPushServer()
    {

    }

    /**
     * Status is set to 0 directly, without firing the handler, before a new lookup request is
     * built. A JSON failure is only logged.
     */
    public void resetConnectLookupServer() throws Exception
    {
        Logger.d(NNISocketChannel.class.getSimpleName() + ".resetConnectLookupServer()");
        closeNPushSocket();
        networkStatus = 0;
        try {
            NNIRequestApi.connectLookupServer();
        }
        catch(JSONException e) {
            Logger.e(e);
        }
    }

    public void resetConnectNPushServer() throws IOException, Exception
    {
        Logger.d(NNISocketChannel.class.getSimpleName() + ".resetConnectNPushServer()");
        closeNPushSocket();
        networkStatus = 0;
        try {
            // A JSON failure is only logged.
            NNIRequestApi.connectNPushServer();
        }
        catch(JSONException e) {
            Logger.e(e);
        }
    }

    /**
     * Routes nothing unless readChannel got data. Complete packets are handed to the handler in
     * list order, and the list is then cleared. setReceivedPacket must have been called before
     * packets arrive.
     */
    synchronized void routePackets() throws IOException
    {
        if(readChannel() == false) {
            return;
        }

        AesBufferPool aesBufferPool = AesBufferPool.getInstance();
        List<JSONObject> lists = aesBufferPool.getJsonPacketLists();
        if(lists != null) {
            for(int i = 0; i < lists.size(); i++) {
                JSONObject result = lists.get(i);
                receivedPacketHandler.onReceivedPacket(result);
            }
        }
        aesBufferPool.removeAllPacketLists();
    }

    public void run()
    {
        try {
            // The 500 ms pause comes before the event loop starts.
            Thread.sleep(500);
            peekChannelEventLoop();
        }
        catch(InterruptedException ie) {
            // 인터럽트 시 조용히 종료
        }
        catch(Exception e) {
            // Any other failure closes the socket and fires status 4. An interrupt ends the thread
            // with no status change.
            Logger.e(e);
            try {
                closeNPushSocket();
            } catch (Exception e2) {
                Logger.e(e2);
            }
            fireNetworkStatusChanged(4);
        }
    }

    /**
     * The packet is queued before the connection checks, so when the socket is not yet connected
     * it stays in the send pool and -2 is returned. -2 covers every failure, and 0 means the send
     * buffer was written.
     */
    public synchronized int sendRequestPacket(JSONObject jsonObject) throws IOException
    {
        if(addBufferPool(jsonObject) == false) {
            return -2;
        }

        if(npushSocketChannel == null) {
            return -2;
        }

        if(npushSocketChannel.isConnected() == false) {
            return -2;
        }

        String printMessage = NNISocketChannel.class.getSimpleName() + "[Send] sendRequestPacket() " + String.format("%s", jsonObject.toString());
        Logger.i(printMessage);
        
        if(writeChannel(AesBufferPool.getInstance().getSendBuffer()) == false)
            return -2;
        
        return 0;
    }

    /**
     * Unlike the reset methods, this goes through fireNetworkStatusChanged, so the handler is
     * notified.
     */
    public void setCurrentNetworkStatus(int networkStatus)
    {
        fireNetworkStatusChanged(networkStatus);
    }

    public void setNetworkStatusChanged(NetworkStatusChanged networkStatusChanged)
    {
        this.networkStatusChangedHandler = networkStatusChanged;
    }

    public void setReceivedPacket(ReceivedPacket receivedPacket)
    {
        this.receivedPacketHandler = receivedPacket;
    }

    synchronized boolean writeChannel(byte[] sendBuffer) throws IOException
    {
        if(sendBuffer == null || npushSocketChannel == null) {
            return false;
        }

        ByteBuffer writeBuffer = ByteBuffer.wrap(sendBuffer);
        try {
            // A non-blocking write can send only part of the buffer, or nothing, so the loop
            // repeats until every byte is written.
            while(writeBuffer.hasRemaining()) {
                long writeSize = npushSocketChannel.write(writeBuffer);
                Logger.d( String.format("write size = %d", writeSize));
            }
        }
        catch(IOException ioe) {
            Logger.e(ioe);
            // On a write error the socket and selector are closed and nulled, and no
            // status is fired.
            if(npushSocketChannel != null) {
                npushSocketChannel.close();
                npushSocketChannel = null;
            }
            if(channelSelector != null) {
                channelSelector.wakeup();
                channelSelector.close();
                channelSelector = null;
            }
            return false;
        }
        catch(Exception e) {
            // Other exceptions close only the channel and leave the selector open.
            if(npushSocketChannel != null) {
                npushSocketChannel.close();
                npushSocketChannel = null;
            }
            Logger.e(e);
            return false;
        }
        return true;
    }

    /**
     * Receives each decoded packet on the event-loop thread.
     */
    public interface ReceivedPacket
    {
        public abstract void onReceivedPacket(final JSONObject receivedPacket);
    }

    /**
     * Receives each status code as it is fired.
     */
    public interface NetworkStatusChanged
    {
        public abstract void onNetworkStatusChanged(final int networkStatus);
    }
}
