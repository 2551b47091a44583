/*
 * Stand-in for the vendor's ttJdbc / ttJdbcCS JNI library: prepared-statement parameters and
 * batches.
 */
#include "tt.h"

void tt_params_reset(tt_params *pb)
{
}
