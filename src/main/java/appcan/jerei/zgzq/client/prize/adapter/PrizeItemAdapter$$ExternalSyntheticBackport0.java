/*
 * Declares an empty final class with no fields or methods.
 */
package appcan.jerei.zgzq.client.prize.adapter;

public final class PrizeItemAdapter$$ExternalSyntheticBackport0 {
}
