package unnamed;

/**
 * One block step that works in place on the state its implementation holds.
 */
public interface BlockTransform {
	void process (byte[] input, byte[] output);
}
