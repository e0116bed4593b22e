/*
 * Unit tests that pin SsoUtil.decrypt outputs for fixed tokens.
 */
package dalbelix.sso;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SsoUtilTest {
	@Test
	public void decryptsToken() {
		assertEquals("admin@example.org", SsoUtil.decrypt("626gbg3f4572206b6a12717126369b2262"));
	}

	@Test
	public void shortTokenAfterLongLeavesNothingOver() {
		// Decoding a longer token first means any state decrypt keeps between calls would show in
		// the shorter token's result.
		SsoUtil.decrypt("626gbg3f4572206b6a12717126369b2262");
		assertEquals("alice", SsoUtil.decrypt("62673e6b1e"));
	}
}
