/*
 * Stand-in for the vendor's ttJdbc / ttJdbcCS JNI library: LOB locators kept per connection.
 */
#include "tt.h"

void tt_lob_free_all(tt_dbc *d)
{
}
