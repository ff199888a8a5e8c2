/*
 * Uploads each entry of the log directory over HTTP, one request per file, and deletes a file once
 * the server reports success. A file longer than the batch size is first cut into numbered pieces
 * of at most batchSize bytes. Each piece is uploaded, and deleted on success, as soon as it is
 * written; after that the large file itself is deleted. A failed upload leaves its file or piece
 * in the directory, so a later doUpload run finds it again as an ordinary entry.
 */
package com.syverex.la.framework.log;

import com.syverex.la.framework.config.LogChannels;
import com.syverex.la.kernal.http.ResultWrapper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * HttpUploader
 */

public class HttpLogUploader extends AbsLogUploader {

    private LogUploadApi api = new LogUploadApi();

    @Override
    protected void doUpload(File file, long batchSize) {
        LogChannels.uploadLogger.d("HttpUpload doPost");
        // listFiles returns null when the path is not a readable directory, and in that case
        // nothing is uploaded.
        File[] listFile = file.listFiles();
        if (listFile != null){
            for (File toUploadFiles : listFile){
                uploadFileOrSplit(toUploadFiles, batchSize);
            }
        }
    }
    
    private void uploadFileOrSplit(File toUploadFile, long batchSize){

            // A file exactly batchSize long takes the whole-file path: with batch 10240, a
            // 10240-byte file is sent as is and a 10241-byte file is split.
            if (toUploadFile.length() > batchSize) {
                LogChannels.uploadLogger.d("check file size, file length > batch size");
                try {
                    splitFile(toUploadFile, batchSize);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs whether or not splitFile threw; pieces that were written but not uploaded
                // stay in the directory for a later pass.
                if (toUploadFile.delete()) {
                    LogChannels.uploadLogger.d("check file size, delete big file %s", toUploadFile.getName());
                }
            } else {
                LogChannels.uploadLogger.d("check file size, file length < batch size");
                uploadFile(toUploadFile);
            }

    }

    private void splitFile(File toUploadFile, long batchSize) throws IOException {
        LogChannels.uploadLogger.d("spite file %s, batch size is %d", toUploadFile.getName(), batchSize);
        // batchSize must be positive, since it is used as a divisor below.
        long fileSize = toUploadFile.length();
        // Piece count is the rounded-up quotient: 25000 bytes with batch 10240 gives 25000/10240 =
        // 2, and 2*10240 = 20480 < 25000 bumps it to 3, so the pieces are 10240, 10240 and 4520
        // bytes.
        long count = fileSize / batchSize;
        if (count * batchSize < fileSize) {
            count++;
        }
        RandomAccessFile raf = new RandomAccessFile(toUploadFile, "r");
        try {
            long startPos = 0L;
            for (int i = 0; i < count; i++) {
                // A piece name is the source path with the index appended (log.txt gives log.txt0,
                // log.txt1); a taken name gets the index appended again (log.txt1 becomes
                // log.txt11) until a free name is found.
                File tempFile = new File(toUploadFile.getAbsolutePath() + i);
                while (tempFile.exists()) {
                    tempFile = new File(tempFile.getAbsolutePath() + i);
                }
                // Mode "rw" creates the piece file if it does not exist.
                RandomAccessFile tempRaf = new RandomAccessFile(tempFile, "rw");
                int realReadSize = 0;
                try {
                    // Seeking to the running offset makes each piece start where the previous one
                    // stopped.
                    raf.seek(startPos);
                    int fixReadSize = 1024;
                    byte[] buffers = new byte[fixReadSize];
                    // Copies in reads of up to 1024 bytes until the batch is full, stopping
                    // early at end of file; with the default 10240 batch that is up to ten reads.
                    while (realReadSize < batchSize) {
                        // Each read asks for no more than is still missing from this piece: after
                        // 10000 bytes with batch 10240, only 240 are requested, so no piece
                        // exceeds batchSize.
                        int readLength = raf.read(buffers, 0, (int) Math.min(fixReadSize, batchSize - realReadSize));
                        if (readLength > 0) {
                            realReadSize += readLength;
                            tempRaf.write(buffers, 0, readLength);
                        } else {
                            break;
                        }
                    }
                } finally {
                    // The piece is closed before uploadFile reads it and possibly deletes it.
                    tempRaf.close();
                }
                // Advances by the bytes actually copied, so a short last piece ends the offsets
                // exactly at the file length.
                startPos = startPos + realReadSize;
                uploadFile(tempFile);
            }
        } finally {
            raf.close();
        }
    }

    /**
     * The file is deleted only when the HTTP call succeeds and the parsed LogBean has status true;
     * every other outcome, including an exception, is logged and leaves the file in place.
     */
    private void uploadFile(File toUploadFileOrTempFile) {
        try {
            ResultWrapper wrapper = api.upload(toUploadFileOrTempFile);
            if (wrapper.success()) {
                // The data is cast to LogBean, the response class that LogUploadApi registers in
                // its RequestConfig.
                LogBean logBean = (LogBean) wrapper.data();
                if (logBean != null && logBean.status) {

                    LogChannels.uploadLogger.d("upload file %s success", toUploadFileOrTempFile.getName());
                    if (toUploadFileOrTempFile.delete()) {
                        LogChannels.uploadLogger.d("delete file %s success", toUploadFileOrTempFile.getName());
                    } else {
                        LogChannels.uploadLogger.d("delete file %s failed", toUploadFileOrTempFile.getName());
                    }
                } else {
                    if (logBean == null) {
                        LogChannels.uploadLogger.d("upload file failed, bean is null");
                    } else {
                        LogChannels.uploadLogger.d("upload file failed : %s", logBean.msg);
                    }
                }
            } else {
                LogChannels.uploadLogger.d("upload file failed, net is error");
            }
        } catch (Exception e) {
            LogChannels.uploadLogger.e(e, "upload file failed %s", toUploadFileOrTempFile.getName());
        }
    }
}
