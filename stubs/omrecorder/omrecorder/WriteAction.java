/*
 * Stand-in for omrecorder.WriteAction of the OmRecorder library (not served by the registry): how a
 * pulled chunk goes into the recording's file.
 */
package omrecorder;

import java.io.IOException;
import java.io.OutputStream;

public interface WriteAction {

    void execute(AudioChunk chunk, OutputStream outputStream) throws IOException;

    /** Writes the chunk as it is. */
    class Default implements WriteAction {

        @Override
        public void execute(AudioChunk chunk, OutputStream outputStream) throws IOException {
            outputStream.write(chunk.bytes(), 0, chunk.length());
        }
    }
}
